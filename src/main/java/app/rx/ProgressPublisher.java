package app.rx;

import app.util.DownloadProgress;

import io.reactivex.subjects.PublishSubject;

/**
 * Hands each download progress event to whoever is subscribed at that moment. Events published
 * with no subscriber are dropped.
 */
public class ProgressPublisher {
    private final PublishSubject<DownloadProgress> progress = PublishSubject.create();

    public void publish(DownloadProgress downloadProgress) {
        progress.onNext(downloadProgress);
    }
}
