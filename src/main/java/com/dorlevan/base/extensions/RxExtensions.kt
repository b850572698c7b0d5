/*
 * Lets `disposables += subscription` add to a CompositeDisposable.
 */
package com.dorlevan.base.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
