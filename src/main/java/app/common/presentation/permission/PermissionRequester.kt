/*
 * Checks runtime permissions and, when any is missing, hands the whole set to a fragment that
 * requests it and reports per-permission results to a callback.
 */
package app.common.presentation.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity

class PermissionRequester(private val activity : FragmentActivity)  {

    fun request(permissions: Array<out String>, callback :  (Map<String, Boolean>)->Unit){
        // When all are granted, the callback runs synchronously with each permission mapped to
        // true; an empty array counts as granted and yields an empty map.
        if (isGranted(activity, *permissions))
            callback(permissions.toList().associateWith { true })
        else
            PermissionFrag.request(permissions.asList(), activity, callback )
    }

    companion object {
        fun isGranted(context: Context, vararg permissions: String) : Boolean{
            permissions.forEach { if (!isGranted(it,context)) return false    }
            return true
        }
        fun isGranted(permission: String, context: Context) =
            context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }
}
