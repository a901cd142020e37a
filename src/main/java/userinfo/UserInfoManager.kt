/*
 * Saves IM user info to the local store under "userInfo_" followed by the username; getInstance
 * returns this object for Java callers.
 */
package userinfo

import com.ch999.imjiuji.realm.`object`.IMUserInfo
import localstore.localStore

object UserInfoManager {

    @JvmStatic
    fun getInstance() = this

    fun saveUserInfo(info: IMUserInfo) { localStore.write("userInfo_" + info.username, info) }
}
