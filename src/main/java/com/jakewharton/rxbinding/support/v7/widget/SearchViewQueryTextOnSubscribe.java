/*
 * Ties a SearchView to one RxJava subscriber: it installs a query-text listener that forwards each
 * change, emits the current query at once, and removes the listener on unsubscribe.
 */
package com.jakewharton.rxbinding.support.v7.widget;

import android.support.v7.widget.SearchView;

import rx.Observable;
import rx.Subscriber;

final class SearchViewQueryTextOnSubscribe implements Observable.OnSubscribe {
    final SearchView searchView;

    SearchViewQueryTextOnSubscribe(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void call(Object o) {
        // Raw-typed entry point from Observable.create; it casts and delegates to subscribe.
        subscribe((Subscriber) o);
    }

    public void subscribe(final Subscriber<? super CharSequence> subscriber) {
        com.jakewharton.rxbinding.internal.Preconditions.checkUiThread();

        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // True tells the SearchView the change was handled; false lets its default
                // handling run.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(newText);
                    return true;
                }
                return false;
            }
        };
        searchView.setOnQueryTextListener(listener);

        // Runs onUnsubscribe on the main thread, clearing the listener.
        subscriber.add(new rx.android.MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                searchView.setOnQueryTextListener(null);
            }
        });

        // Emit initial value.
        subscriber.onNext(searchView.getQuery());
    }
}
