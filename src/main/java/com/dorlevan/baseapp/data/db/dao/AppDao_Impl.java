/*
 * Stores and loads App records in the SQLite table App through Room, flattening each App and its
 * nested ad settings into one row of 28 columns. The write paths bind an App's fields to numbered
 * placeholders in a fixed column order. selectCurrentApp reads a row back by column name and
 * rebuilds the nested AdNetworks, Admob and Mopub objects from it. Booleans are stored as 1/0
 * integers, and the tabs list goes through the shared Converters instance in both directions. Each
 * public write runs inside a transaction that the same method begins and ends, and pooled
 * statements are released in finally blocks.
 */
package com.dorlevan.baseapp.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorlevan.baseapp.data.db.Converters;
import com.dorlevan.baseapp.data.model.App;

import java.util.List;

/**
 * Implements AppDao on one RoomDatabase. The constructor builds the statement adapters once, and
 * the DAO methods reuse them for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl extends AppDao {
  // Every query, statement and transaction in this class goes through this database. The
  // transaction calls in the DAO methods are made on it, so they cover whatever the adapters run.
  public final RoomDatabase __db;

  // Holds the INSERT OR IGNORE form of the App insert. When a row conflicts with an existing one,
  // SQLite skips it and leaves the stored row unchanged, and the id reported for that row is -1
  // instead of a rowid.
  public final EntityInsertionAdapter<App> __insertionAdapterOfApp;

  // One converter instance, shared by all three binding paths and by selectCurrentApp. The tabs
  // list is written and read through it, so a change to its string format affects rows already on
  // disk.
  public final Converters __converters = new Converters();

  // Holds the INSERT OR REPLACE form of the insert. On a constraint conflict SQLite deletes the
  // old row and inserts the new one, so none of the old row's values survive.
  public final EntityInsertionAdapter<App> __insertionAdapterOfApp_1;

  // A reusable DELETE statement. Callers must acquire it and then release it, as deleteAll does,
  // so the same compiled statement can be handed out again later.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter objects. No SQL runs against the database here, so constructing the
  // DAO is cheap and does not touch the table.
  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApp = new EntityInsertionAdapter<App>(__db) {
      @Override
      public String createQuery() {
        // The 28 column names and the 28 placeholders line up by position. bind below writes
        // placeholder n from the n-th column in this list, so adding or reordering a column means
        // changing both the list and every index in bind.
        return "INSERT OR IGNORE INTO `App` (`adContentRating`,`appKey`,`appName`,`doubleBannerUrl`,`doubleEnabled`,`firebaseProjectId`,`imageEditEnabled`,`imageSecurityEnabled`,`privacyPolicyUrl`,`shuffleEnabled`,`tabs`,`updateAvailable`,`updateToTargetApp`,`interstitial_first`,`interstitial_frequency`,`native_first`,`native_frequency`,`admob_appId`,`admob_bannerId`,`admob_interstitialId`,`admob_nativeId`,`admob_rewardedId`,`admob_status`,`mopub_bannerId`,`mopub_interstitialId`,`mopub_nativeId`,`mopub_rewardedId`,`mopub_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, App value) {
        if (value.getAdContentRating() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdContentRating());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppKey());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getDoubleBannerUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoubleBannerUrl());
        }
        // Nullable Booleans are stored as integers: true becomes 1, false becomes 0 and null stays
        // NULL. selectCurrentApp reverses this, so the three states survive a round trip.
        final Integer _tmp;
        if (value.getDoubleEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDoubleEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getFirebaseProjectId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirebaseProjectId());
        }
        final Integer _tmp_1;
        if (value.getImageEditEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getImageEditEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getImageSecurityEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getImageSecurityEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getPrivacyPolicyUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrivacyPolicyUrl());
        }
        final Integer _tmp_3;
        if (value.getShuffleEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShuffleEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        // The tabs list becomes a single string through the converter. If the converter returns
        // null, the column is stored as NULL.
        final String _tmp_4 = __converters.fromArrayList(value.getTabs());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getUpdateAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getUpdateAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        if (value.getUpdateToTargetApp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateToTargetApp());
        }
        // The ads object is flattened into columns 14 to 28. Its four counters take 14 to 17, its
        // Admob part takes 18 to 23 and its Mopub part takes 24 to 28.
        final App.AdNetworks _tmpAds = value.getAds();
        // Every placeholder must be bound on every path, so each null branch below binds NULL for
        // exactly the columns its object would have filled.
        if (_tmpAds != null) {
          if (_tmpAds.getInterstitial_first() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpAds.getInterstitial_first());
          }
          if (_tmpAds.getInterstitial_frequency() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpAds.getInterstitial_frequency());
          }
          if (_tmpAds.getNative_first() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpAds.getNative_first());
          }
          if (_tmpAds.getNative_frequency() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpAds.getNative_frequency());
          }
          // The Admob part fills columns 18 to 23. Its five ids are strings and its status is an
          // integer at 23.
          final App.Admob _tmpAdmob = _tmpAds.getAdmob();
          if (_tmpAdmob != null) {
            if (_tmpAdmob.getAppId() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpAdmob.getAppId());
            }
            if (_tmpAdmob.getBannerId() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpAdmob.getBannerId());
            }
            if (_tmpAdmob.getInterstitialId() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpAdmob.getInterstitialId());
            }
            if (_tmpAdmob.getNativeId() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpAdmob.getNativeId());
            }
            if (_tmpAdmob.getRewardedId() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpAdmob.getRewardedId());
            }
            if (_tmpAdmob.getStatus() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindLong(23, _tmpAdmob.getStatus());
            }
          } else {
            // With no Admob object, all six of its columns (18 to 23) are bound NULL.
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
          // The Mopub part fills columns 24 to 28. It has one fewer column than Admob because it
          // has no app id.
          final App.Mopub _tmpMopub = _tmpAds.getMopub();
          if (_tmpMopub != null) {
            if (_tmpMopub.getBannerId() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpMopub.getBannerId());
            }
            if (_tmpMopub.getInterstitialId() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpMopub.getInterstitialId());
            }
            if (_tmpMopub.getNativeId() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpMopub.getNativeId());
            }
            if (_tmpMopub.getRewardedId() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpMopub.getRewardedId());
            }
            if (_tmpMopub.getStatus() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindLong(28, _tmpMopub.getStatus());
            }
          } else {
            // With no Mopub object, its five columns (24 to 28) are bound NULL.
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
        } else {
          // With no ads at all, every column from 14 to 28 is bound NULL, 15 in all.
          // selectCurrentApp turns that all-NULL group back into ads == null.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // Keeps the same 28-column list and the same binding as the insert-ignore adapter. Only the
    // conflict clause differs, so a change to one bind must be copied to the other.
    this.__insertionAdapterOfApp_1 = new EntityInsertionAdapter<App>(__db) {
      @Override
      public String createQuery() {
        // The column order must match the insert-ignore query exactly, because the bind body below
        // uses the same placeholder numbers.
        return "INSERT OR REPLACE INTO `App` (`adContentRating`,`appKey`,`appName`,`doubleBannerUrl`,`doubleEnabled`,`firebaseProjectId`,`imageEditEnabled`,`imageSecurityEnabled`,`privacyPolicyUrl`,`shuffleEnabled`,`tabs`,`updateAvailable`,`updateToTargetApp`,`interstitial_first`,`interstitial_frequency`,`native_first`,`native_frequency`,`admob_appId`,`admob_bannerId`,`admob_interstitialId`,`admob_nativeId`,`admob_rewardedId`,`admob_status`,`mopub_bannerId`,`mopub_interstitialId`,`mopub_nativeId`,`mopub_rewardedId`,`mopub_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, App value) {
        if (value.getAdContentRating() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdContentRating());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppKey());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getDoubleBannerUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoubleBannerUrl());
        }
        final Integer _tmp;
        if (value.getDoubleEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDoubleEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getFirebaseProjectId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirebaseProjectId());
        }
        final Integer _tmp_1;
        if (value.getImageEditEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getImageEditEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getImageSecurityEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getImageSecurityEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getPrivacyPolicyUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrivacyPolicyUrl());
        }
        final Integer _tmp_3;
        if (value.getShuffleEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShuffleEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        // The tabs list goes through the same shared converter here, so both insert modes store
        // the same string for the same list.
        final String _tmp_4 = __converters.fromArrayList(value.getTabs());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getUpdateAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getUpdateAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        if (value.getUpdateToTargetApp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateToTargetApp());
        }
        // The ads group is flattened into columns 14 to 28 here too. For example, an App whose ads
        // has a null Mopub stores NULL in columns 24 to 28.
        final App.AdNetworks _tmpAds = value.getAds();
        if (_tmpAds != null) {
          if (_tmpAds.getInterstitial_first() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpAds.getInterstitial_first());
          }
          if (_tmpAds.getInterstitial_frequency() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpAds.getInterstitial_frequency());
          }
          if (_tmpAds.getNative_first() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpAds.getNative_first());
          }
          if (_tmpAds.getNative_frequency() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpAds.getNative_frequency());
          }
          final App.Admob _tmpAdmob = _tmpAds.getAdmob();
          if (_tmpAdmob != null) {
            if (_tmpAdmob.getAppId() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpAdmob.getAppId());
            }
            if (_tmpAdmob.getBannerId() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpAdmob.getBannerId());
            }
            if (_tmpAdmob.getInterstitialId() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpAdmob.getInterstitialId());
            }
            if (_tmpAdmob.getNativeId() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpAdmob.getNativeId());
            }
            if (_tmpAdmob.getRewardedId() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpAdmob.getRewardedId());
            }
            if (_tmpAdmob.getStatus() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindLong(23, _tmpAdmob.getStatus());
            }
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
          final App.Mopub _tmpMopub = _tmpAds.getMopub();
          if (_tmpMopub != null) {
            if (_tmpMopub.getBannerId() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpMopub.getBannerId());
            }
            if (_tmpMopub.getInterstitialId() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpMopub.getInterstitialId());
            }
            if (_tmpMopub.getNativeId() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpMopub.getNativeId());
            }
            if (_tmpMopub.getRewardedId() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpMopub.getRewardedId());
            }
            if (_tmpMopub.getStatus() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindLong(28, _tmpMopub.getStatus());
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<App>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `App` WHERE `appKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, App value) {
        if (value.getAppKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppKey());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<App>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `App` SET `adContentRating` = ?,`appKey` = ?,`appName` = ?,`doubleBannerUrl` = ?,`doubleEnabled` = ?,`firebaseProjectId` = ?,`imageEditEnabled` = ?,`imageSecurityEnabled` = ?,`privacyPolicyUrl` = ?,`shuffleEnabled` = ?,`tabs` = ?,`updateAvailable` = ?,`updateToTargetApp` = ?,`interstitial_first` = ?,`interstitial_frequency` = ?,`native_first` = ?,`native_frequency` = ?,`admob_appId` = ?,`admob_bannerId` = ?,`admob_interstitialId` = ?,`admob_nativeId` = ?,`admob_rewardedId` = ?,`admob_status` = ?,`mopub_bannerId` = ?,`mopub_interstitialId` = ?,`mopub_nativeId` = ?,`mopub_rewardedId` = ?,`mopub_status` = ? WHERE `appKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, App value) {
        if (value.getAdContentRating() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdContentRating());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppKey());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getDoubleBannerUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoubleBannerUrl());
        }
        final Integer _tmp;
        if (value.getDoubleEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDoubleEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getFirebaseProjectId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirebaseProjectId());
        }
        final Integer _tmp_1;
        if (value.getImageEditEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getImageEditEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getImageSecurityEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getImageSecurityEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getPrivacyPolicyUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrivacyPolicyUrl());
        }
        final Integer _tmp_3;
        if (value.getShuffleEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShuffleEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        final String _tmp_4 = __converters.fromArrayList(value.getTabs());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getUpdateAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getUpdateAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        if (value.getUpdateToTargetApp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateToTargetApp());
        }
        final App.AdNetworks _tmpAds = value.getAds();
        if (_tmpAds != null) {
          if (_tmpAds.getInterstitial_first() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpAds.getInterstitial_first());
          }
          if (_tmpAds.getInterstitial_frequency() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpAds.getInterstitial_frequency());
          }
          if (_tmpAds.getNative_first() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpAds.getNative_first());
          }
          if (_tmpAds.getNative_frequency() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpAds.getNative_frequency());
          }
          final App.Admob _tmpAdmob = _tmpAds.getAdmob();
          if (_tmpAdmob != null) {
            if (_tmpAdmob.getAppId() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpAdmob.getAppId());
            }
            if (_tmpAdmob.getBannerId() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpAdmob.getBannerId());
            }
            if (_tmpAdmob.getInterstitialId() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpAdmob.getInterstitialId());
            }
            if (_tmpAdmob.getNativeId() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpAdmob.getNativeId());
            }
            if (_tmpAdmob.getRewardedId() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpAdmob.getRewardedId());
            }
            if (_tmpAdmob.getStatus() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindLong(23, _tmpAdmob.getStatus());
            }
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
          final App.Mopub _tmpMopub = _tmpAds.getMopub();
          if (_tmpMopub != null) {
            if (_tmpMopub.getBannerId() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpMopub.getBannerId());
            }
            if (_tmpMopub.getInterstitialId() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpMopub.getInterstitialId());
            }
            if (_tmpMopub.getNativeId() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpMopub.getNativeId());
            }
            if (_tmpMopub.getRewardedId() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpMopub.getRewardedId());
            }
            if (_tmpMopub.getStatus() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindLong(28, _tmpMopub.getStatus());
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAppKey());
        }
      }
    };
    // The SQL names the table APP while the inserts name it `App`. This works because SQLite
    // matches table names without regard to case, so both refer to the same table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM APP";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. Conflicting rows are skipped instead of failing the
  // batch. The returned ids follow the input order, with -1 for each skipped row; for example,
  // inserting [new, existing] returns something like [5, -1].
  @Override
  public List<Long> insertIgnore(final List<? extends App> orders) {
    // A Room check that this blocking call is not made on a thread that holds a suspending Room
    // transaction. If it is, Room throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are bound and executed through the one insert-ignore statement, one after
      // another.
      final List<Long> _result = __insertionAdapterOfApp.insertAndReturnIdsList(orders);
      // Marks the work for commit. Without this call, endTransaction would roll back every row
      // inserted above.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when an insert throws. Because setTransactionSuccessful was then never reached,
      // none of the list's rows are kept.
      __db.endTransaction();
    }
  }

  // Inserts or overwrites one App and returns the rowid of the row that was written. The
  // transaction makes the delete-then-insert done by REPLACE on a conflict commit as one unit.
  @Override
  public long insertReplace(final App order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is removed and the new one takes its place. The returned id is the new
      // row's id.
      final long _result = __insertionAdapterOfApp_1.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The list form of insertReplace. Each element replaces any row it conflicts with, and later
  // elements in the list overwrite earlier ones that share the same key.
  @Override
  public List<Long> insertReplace(final List<? extends App> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, the exception skips setTransactionSuccessful, so the finally block
      // rolls back the whole list.
      final List<Long> _result = __insertionAdapterOfApp_1.insertAndReturnIdsList(orders);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row from the table inside one transaction. The count of deleted rows is not
  // returned.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction begins. It is handed
    // back only after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE. The number of rows it reports is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released. Both steps sit in finally, so a
      // failing delete still returns the statement to its holder.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Looks up the single row whose appKey equals the argument and rebuilds it as an App. It returns
  // null when no row matches, and it reads only the first row if several match.
  @Override
  public App selectCurrentApp(final String appKey) {
    final String _sql = "SELECT * FROM APP WHERE APPKEY == ?";
    // Takes a pooled query object sized for one argument. It is returned to the pool in the
    // finally block at the end of the method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL. In SQL, APPKEY == NULL is never true, so a null argument finds
    // no row and the method returns null.
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying it first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query is SELECT *, so each column's position is looked up by name.
      // getColumnIndexOrThrow throws if the table lacks any of the 28 expected columns.
      final int _cursorIndexOfAdContentRating = CursorUtil.getColumnIndexOrThrow(_cursor, "adContentRating");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfDoubleBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleBannerUrl");
      final int _cursorIndexOfDoubleEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleEnabled");
      final int _cursorIndexOfFirebaseProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseProjectId");
      final int _cursorIndexOfImageEditEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "imageEditEnabled");
      final int _cursorIndexOfImageSecurityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSecurityEnabled");
      final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicyUrl");
      final int _cursorIndexOfShuffleEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffleEnabled");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
      final int _cursorIndexOfUpdateAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAvailable");
      final int _cursorIndexOfUpdateToTargetApp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateToTargetApp");
      final int _cursorIndexOfInterstitialFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitial_first");
      final int _cursorIndexOfInterstitialFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitial_frequency");
      final int _cursorIndexOfNativeFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "native_first");
      final int _cursorIndexOfNativeFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "native_frequency");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_appId");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_bannerId");
      final int _cursorIndexOfInterstitialId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_interstitialId");
      final int _cursorIndexOfNativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_nativeId");
      final int _cursorIndexOfRewardedId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_rewardedId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_status");
      final int _cursorIndexOfBannerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_bannerId");
      final int _cursorIndexOfInterstitialId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_interstitialId");
      final int _cursorIndexOfNativeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_nativeId");
      final int _cursorIndexOfRewardedId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_rewardedId");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_status");
      final App _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpAdContentRating;
        // getString returns null for a NULL column, so plain string fields need no separate null
        // check.
        _tmpAdContentRating = _cursor.getString(_cursorIndexOfAdContentRating);
        final String _tmpAppKey;
        _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpDoubleBannerUrl;
        _tmpDoubleBannerUrl = _cursor.getString(_cursorIndexOfDoubleBannerUrl);
        // Rebuilds a nullable Boolean. isNull must be checked first, because getInt returns 0 for
        // NULL and would turn a missing value into false. For example, NULL gives null, 0 gives
        // false and 2 gives true.
        final Boolean _tmpDoubleEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDoubleEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDoubleEnabled);
        }
        _tmpDoubleEnabled = _tmp == null ? null : _tmp != 0;
        final String _tmpFirebaseProjectId;
        _tmpFirebaseProjectId = _cursor.getString(_cursorIndexOfFirebaseProjectId);
        final Boolean _tmpImageEditEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfImageEditEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfImageEditEnabled);
        }
        _tmpImageEditEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpImageSecurityEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImageSecurityEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfImageSecurityEnabled);
        }
        _tmpImageSecurityEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpPrivacyPolicyUrl;
        _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
        final Boolean _tmpShuffleEnabled;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShuffleEnabled)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShuffleEnabled);
        }
        _tmpShuffleEnabled = _tmp_3 == null ? null : _tmp_3 != 0;
        // The stored tabs string is passed to the converter as read, including null. The
        // converter's result becomes the list.
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTabs);
        final List<String> _tmpTabs;
        _tmpTabs = __converters.fromString(_tmp_4);
        final Boolean _tmpUpdateAvailable;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdateAvailable)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUpdateAvailable);
        }
        _tmpUpdateAvailable = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpUpdateToTargetApp;
        _tmpUpdateToTargetApp = _cursor.getString(_cursorIndexOfUpdateToTargetApp);
        // Ads is left null only when all 15 ad columns, from interstitial_first through
        // mopub_status, are NULL. The nested checks stop at the first non-NULL column they meet.
        final App.AdNetworks _tmpAds;
        final boolean _tmp_6;
        _tmp_6 = _cursor.isNull(_cursorIndexOfInterstitialFirst);
        boolean _tmp_7;
        if (_tmp_6) {
          _tmp_7 = _cursor.isNull(_cursorIndexOfInterstitialFrequency);
          if (_tmp_7) {
            _tmp_7 = _cursor.isNull(_cursorIndexOfNativeFirst);
            if (_tmp_7) {
              _tmp_7 = _cursor.isNull(_cursorIndexOfNativeFrequency);
              if (_tmp_7) {
                _tmp_7 = _cursor.isNull(_cursorIndexOfAppId);
                if (_tmp_7) {
                  _tmp_7 = _cursor.isNull(_cursorIndexOfBannerId);
                  if (_tmp_7) {
                    _tmp_7 = _cursor.isNull(_cursorIndexOfInterstitialId);
                    if (_tmp_7) {
                      _tmp_7 = _cursor.isNull(_cursorIndexOfNativeId);
                      if (_tmp_7) {
                        _tmp_7 = _cursor.isNull(_cursorIndexOfRewardedId);
                        if (_tmp_7) {
                          _tmp_7 = _cursor.isNull(_cursorIndexOfStatus);
                          if (_tmp_7) {
                            _tmp_7 = _cursor.isNull(_cursorIndexOfBannerId_1);
                            if (_tmp_7) {
                              _tmp_7 = _cursor.isNull(_cursorIndexOfInterstitialId_1);
                              if (_tmp_7) {
                                _tmp_7 = _cursor.isNull(_cursorIndexOfNativeId_1);
                                if (_tmp_7) {
                                  _tmp_7 = _cursor.isNull(_cursorIndexOfRewardedId_1);
                                  if (_tmp_7) {
                                    _tmp_7 = _cursor.isNull(_cursorIndexOfStatus_1);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        } else {
          // interstitial_first holds a value, so the ads object must be built and the remaining
          // columns are not checked.
          _tmp_7 = false;
        }
        // For example, a row where only mopub_status is 1 produces an AdNetworks with four null
        // counters, a null Admob and a Mopub whose status is 1.
        if (_tmp_7) {
          _tmpAds = null;
        } else {
          // Each counter is read as a nullable Integer with the same isNull guard, so NULL stays
          // null instead of becoming 0.
          final Integer _tmpInterstitial_first;
          if (_cursor.isNull(_cursorIndexOfInterstitialFirst)) {
            _tmpInterstitial_first = null;
          } else {
            _tmpInterstitial_first = _cursor.getInt(_cursorIndexOfInterstitialFirst);
          }
          final Integer _tmpInterstitial_frequency;
          if (_cursor.isNull(_cursorIndexOfInterstitialFrequency)) {
            _tmpInterstitial_frequency = null;
          } else {
            _tmpInterstitial_frequency = _cursor.getInt(_cursorIndexOfInterstitialFrequency);
          }
          final Integer _tmpNative_first;
          if (_cursor.isNull(_cursorIndexOfNativeFirst)) {
            _tmpNative_first = null;
          } else {
            _tmpNative_first = _cursor.getInt(_cursorIndexOfNativeFirst);
          }
          final Integer _tmpNative_frequency;
          if (_cursor.isNull(_cursorIndexOfNativeFrequency)) {
            _tmpNative_frequency = null;
          } else {
            _tmpNative_frequency = _cursor.getInt(_cursorIndexOfNativeFrequency);
          }
          // Admob is null only when all six admob_ columns are NULL. A single non-NULL id, for
          // example, builds an Admob whose other fields are null.
          final App.Admob _tmpAdmob;
          final boolean _tmp_8;
          _tmp_8 = _cursor.isNull(_cursorIndexOfAppId);
          boolean _tmp_9;
          if (_tmp_8) {
            _tmp_9 = _cursor.isNull(_cursorIndexOfBannerId);
            if (_tmp_9) {
              _tmp_9 = _cursor.isNull(_cursorIndexOfInterstitialId);
              if (_tmp_9) {
                _tmp_9 = _cursor.isNull(_cursorIndexOfNativeId);
                if (_tmp_9) {
                  _tmp_9 = _cursor.isNull(_cursorIndexOfRewardedId);
                  if (_tmp_9) {
                    _tmp_9 = _cursor.isNull(_cursorIndexOfStatus);
                  }
                }
              }
            }
          } else {
            _tmp_9 = false;
          }
          if (_tmp_9) {
            _tmpAdmob = null;
          } else {
            // Reached when at least one admob_ column holds a value. The strings are read
            // directly, and only the integer status needs an isNull check.
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final String _tmpBannerId;
            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
            final String _tmpInterstitialId;
            _tmpInterstitialId = _cursor.getString(_cursorIndexOfInterstitialId);
            final String _tmpNativeId;
            _tmpNativeId = _cursor.getString(_cursorIndexOfNativeId);
            final String _tmpRewardedId;
            _tmpRewardedId = _cursor.getString(_cursorIndexOfRewardedId);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpAdmob = new App.Admob(_tmpAppId,_tmpBannerId,_tmpInterstitialId,_tmpNativeId,_tmpRewardedId,_tmpStatus);
          }
          // Mopub follows the same rule over its five columns: it is null only when all five are
          // NULL.
          final App.Mopub _tmpMopub;
          final boolean _tmp_10;
          _tmp_10 = _cursor.isNull(_cursorIndexOfBannerId_1);
          boolean _tmp_11;
          if (_tmp_10) {
            _tmp_11 = _cursor.isNull(_cursorIndexOfInterstitialId_1);
            if (_tmp_11) {
              _tmp_11 = _cursor.isNull(_cursorIndexOfNativeId_1);
              if (_tmp_11) {
                _tmp_11 = _cursor.isNull(_cursorIndexOfRewardedId_1);
                if (_tmp_11) {
                  _tmp_11 = _cursor.isNull(_cursorIndexOfStatus_1);
                }
              }
            }
          } else {
            _tmp_11 = false;
          }
          if (_tmp_11) {
            _tmpMopub = null;
          } else {
            final String _tmpBannerId_1;
            _tmpBannerId_1 = _cursor.getString(_cursorIndexOfBannerId_1);
            final String _tmpInterstitialId_1;
            _tmpInterstitialId_1 = _cursor.getString(_cursorIndexOfInterstitialId_1);
            final String _tmpNativeId_1;
            _tmpNativeId_1 = _cursor.getString(_cursorIndexOfNativeId_1);
            final String _tmpRewardedId_1;
            _tmpRewardedId_1 = _cursor.getString(_cursorIndexOfRewardedId_1);
            final Integer _tmpStatus_1;
            if (_cursor.isNull(_cursorIndexOfStatus_1)) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
            }
            _tmpMopub = new App.Mopub(_tmpBannerId_1,_tmpInterstitialId_1,_tmpNativeId_1,_tmpRewardedId_1,_tmpStatus_1);
          }
          // The constructor's argument order differs from the column order. Admob comes first,
          // then the interstitial counters, then Mopub, then the native counters, so the arguments
          // must follow the constructor rather than the table.
          _tmpAds = new App.AdNetworks(_tmpAdmob,_tmpInterstitial_first,_tmpInterstitial_frequency,_tmpMopub,_tmpNative_first,_tmpNative_frequency);
        }
        // App's constructor also takes its fields in its own order, with ads second, not the
        // column order. An App whose ads object held only nulls was stored as 15 NULLs, so it
        // comes back here with ads == null.
        _result = new App(_tmpAdContentRating,_tmpAds,_tmpAppKey,_tmpAppName,_tmpDoubleBannerUrl,_tmpDoubleEnabled,_tmpFirebaseProjectId,_tmpImageEditEnabled,_tmpImageSecurityEnabled,_tmpPrivacyPolicyUrl,_tmpShuffleEnabled,_tmpTabs,_tmpUpdateAvailable,_tmpUpdateToTargetApp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on every exit, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
