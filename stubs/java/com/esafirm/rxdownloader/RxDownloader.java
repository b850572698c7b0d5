// Stand-in for RxDownloader (not served here): enqueues a request with DownloadManager and emits
// the downloaded file's local URI when DownloadManager reports that download complete.
package com.esafirm.rxdownloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;

import io.reactivex.Observable;

public class RxDownloader {
    private final Context context;

    public RxDownloader(Context context) {
        this.context = context;
    }

    public Observable<String> download(final DownloadManager.Request request) {
        return Observable.create(emitter -> {
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long id = manager.enqueue(request);
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                    int status = -1;
                    String localUri = null;
                    try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
                        if (cursor != null && cursor.moveToFirst()) {
                            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        }
                    }
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        emitter.onNext(localUri);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new IllegalStateException("Download " + id + " failed, status " + status));
                    }
                }
            };
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            // Runs once the emitter ends or the subscriber disposes.
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        });
    }
}
