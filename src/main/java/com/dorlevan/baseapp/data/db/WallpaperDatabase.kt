/*
 * Builds one shared Room database named "wallpaper" and seeds its tag and image tables from
 * bundled JSON assets. Seeding starts on a new background thread whenever Room creates the schema
 * or drops it in a destructive migration. Room opens the database on first use, after build has
 * returned and the instance is stored, so the callbacks can reach the instance through the
 * companion field.
 */
package com.dorlevan.baseapp.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorlevan.base.extensions.loadJSONFromAssets
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.db.dao.AppDao
import com.dorlevan.baseapp.data.db.dao.AppTimeStampDao
import com.dorlevan.baseapp.data.db.dao.ImageDao
import com.dorlevan.baseapp.data.db.dao.RecommendedDao
import com.dorlevan.baseapp.data.db.dao.TagDao
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.AppTimeStamp
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.data.model.Recommended
import com.dorlevan.baseapp.data.model.Tag
import timber.log.Timber
import java.util.concurrent.Executors

@Database(
	entities = [App::class, Image::class, Tag::class, AppTimeStamp::class, Recommended::class],
	version = 4,
	exportSchema = false
)
@TypeConverters(Converters::class)
abstract class WallpaperDatabase : RoomDatabase() {

	abstract fun app(): AppDao
	abstract fun image(): ImageDao
	abstract fun recommended(): RecommendedDao
	abstract fun tag(): TagDao
	abstract fun appTimeStamp(): AppTimeStampDao

	companion object {
		/**
		 * getInstance is synchronized, so concurrent first calls build only one database. Volatile
		 * makes the stored reference visible to the seeding threads.
		 */
		@Volatile
		private var instance: WallpaperDatabase? = null

		@Synchronized
		fun getInstance(context: Context): WallpaperDatabase {
			instance?.let { return it }
			val builder = Room.databaseBuilder(
				context.applicationContext,
				WallpaperDatabase::class.java, "wallpaper"
			)
			// Any schema version change without a migration wipes every table. The callback below
			// then reseeds tags and images.
			builder.fallbackToDestructiveMigration()
			builder.addCallback(object : Callback() {
				override fun onCreate(db: SupportSQLiteDatabase) {
					// Seeding reads assets and writes through the DAOs, so it runs off the thread
					// that fires the callback. The safe call skips seeding if no instance is
					// stored.
					Executors.newSingleThreadExecutor().execute {
						instance?.populateInitialData()
					}
				}

				override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
					Executors.newSingleThreadExecutor().execute {
						instance?.populateInitialData()
					}
				}
			})

			this.instance = builder.build()
			return instance!!
		}
	}

	fun populateInitialData() {
		// insert items from assets
		if (Config.TAG_TIMESTAMP!! > 0L)
			// Each asset runs in its own transaction. A parse error is logged and leaves the table
			// untouched.
			runInTransaction {
				val str = MyApp.context.loadJSONFromAssets("tags.json")
				val gson = Gson()
				val tags: List<Tag>? = try {
					val type = object : TypeToken<List<Tag>>() {}.type
					gson.fromJson<List<Tag>>(str, type)
				} catch (ex: java.lang.Exception) {
					Timber.w(ex)
					null
				}
				tags?.run {
					tag().insertReplace(this)
				}
			}

		// Same steps as the tag block, using images.json and the image DAO.
		if (Config.IMAGE_TIMESTAMP!! > 0L)
			runInTransaction {
				val str = MyApp.context.loadJSONFromAssets("images.json")
				val gson = Gson()
				val images: List<Image>? = try {
					val type = object : TypeToken<List<Image>>() {}.type
					gson.fromJson<List<Image>>(str, type)
				} catch (ex: java.lang.Exception) {
					Timber.w(ex)
					null
				}
				images?.run {
					image().insertReplace(this)
				}
			}
	}
}
