package com.d.a.b.a.search;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;

import d.e_2;

/**
 * Builds a stream of query text for a SearchView; null views are rejected with the given message.
 */
public final class RxSearchView {
    @CheckResult
    @NonNull
    public static e_2<CharSequence> queryTextChanges(@NonNull SearchView view) {
        com.d.a.a.a_2.a(view, "view == null");
        return e_2.a(new SearchViewQueryTextOnSubscribe(view));
    }
}
