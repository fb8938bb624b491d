/*
 * Offers a static factory that turns a SearchView's query text changes into an RxJava Observable,
 * run per subscription by SearchViewQueryTextOnSubscribe.
 */
package com.jakewharton.rxbinding.support.v7.widget;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;

import rx.Observable;

public final class RxSearchView {
    @CheckResult
    @NonNull
    public static Observable<CharSequence> queryTextChanges(@NonNull SearchView view) {
        com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new SearchViewQueryTextOnSubscribe(view));
    }
}
