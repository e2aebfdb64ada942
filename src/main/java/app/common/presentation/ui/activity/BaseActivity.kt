/*
 * Base activity that wraps its context in the saved locale, sets the subclass's layoutId as
 * content in onCreate, and sends flash-bar messages and the loading dialog to Bulletin on this
 * activity.
 */
package app.common.presentation.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.core.util.LocaleHelper
import com.sha.bulletin.Bulletin
import com.sha.bulletin.FlashBarAlertable

/**
 * Base of the activities: the saved language, the content view [layoutId], flash-bar messages and
 * the loading dialog.
 */
abstract class BaseActivity : AppCompatActivity(), FlashBarAlertable {

    abstract var layoutId: Int

    /**
     * attachBaseContext runs before onCreate, so every resource this activity loads uses the saved
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    override fun showErrorInFlashBar(message: String) = Bulletin.showFlashBar(this, message)

    override fun showLoadingDialog() = Bulletin.showLoading(this)

    override fun dismissLoadingDialogs() = Bulletin.dismissLoading(this)
}
