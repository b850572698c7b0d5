/*
 * Base activity configured by annotations on the concrete subclass: construction reads @SetLayout
 * with its screen name and the optional @EnterAnim and @ExitAnim. onCreate then inflates that
 * layout through data binding, makes a view with id toolbar the action bar when one exists, and
 * reports the screen name. Subclasses reach the binding through getBinding and add subscriptions
 * to disposable, which is cleared in onDestroy.
 */
package com.dorlevan.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorlevan.base.R
import com.dorlevan.base.annotation.EnterAnim
import com.dorlevan.base.annotation.ExitAnim
import com.dorlevan.base.annotation.SetLayout
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity() {

    private lateinit var binding: ViewDataBinding
    var screenName: String? = null
    var setLayout: SetLayout? = null
    var enterAnim: EnterAnim? = null
    var exitAnim: ExitAnim? = null

    init {
        setLayout = javaClass.getAnnotation(SetLayout::class.java)?.also {
            screenName = it.screenName
            if (it.value == 0) {
                throw RuntimeException("@SetLayout has invalid value ${javaClass.name}")
            }
        }
        if (setLayout == null) {
            throw RuntimeException("Annotation : ${javaClass.name} not found")
        }

        enterAnim = when {
            javaClass.isAnnotationPresent(EnterAnim::class.java) -> {
                javaClass.getAnnotation(EnterAnim::class.java)
            }
            else -> null
        }

        exitAnim = when {
            javaClass.isAnnotationPresent(ExitAnim::class.java) -> {
                javaClass.getAnnotation(ExitAnim::class.java)
            }
            else -> null
        }
    }

    open val disposable: CompositeDisposable = CompositeDisposable()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding() = binding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only when the class carries @EnterAnim, and before super.onCreate.
        enterAnim?.run { overridePendingTransition(enterAnim, exitAnim) }
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, setLayout!!.value)
        binding.lifecycleOwner = this

        findViewById<Toolbar>(R.id.toolbar)?.let {
            setSupportActionBar(it)
        }
        sendScreenName(screenName)
    }

    fun sendScreenName(screenName: String?) {
        if (screenName?.isNotEmpty() == true) {
            println(screenName)
        }
    }

    override fun finish() {
        super.finish()
        exitAnim?.run { overridePendingTransition(enterAnim, exitAnim) }
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }
}
