/*
 * Connects a screen to IMConversationHelper. Each load method passes the helper a ResultCallback
 * that logs the raw response or the error under the IM log tag. It then forwards the parsed data
 * or the error text to the matching View method. The context and view are fixed at construction
 * and shared by both requests.
 */
package com.ch999.imjiuji.presenter;

import android.content.Context;

import com.torvinor.bauhinia.helper.IMHelper;
import com.ch999.imjiuji.helper.IMConversationHelper;
import com.ch999.imjiuji.model.IMMyConversation;
import com.ch999.imjiuji.realm.object.IMUserInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.callback.RequestListener;
import com.scorpio.mylib.Tools.Logger;

import java.util.List;

import okhttp3.Call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import userinfo.UserInfoManager;

public class ConversationPresenter {
    private IMConversationHelper helper;
    private Context context;
    private View view;

    /**
     * Screen side of the presenter; each request reports through its own pair of success and error
     * methods.
     */
    public interface View {
        void showHistory(List<IMMyConversation> data);

        void showHistoryError(String msg);

        void showUserInfo(IMUserInfo userInfo);

        void showUserInfoError(String msg);
    }

    public ConversationPresenter(Context context, View view) {
        this.context = context;
        // The helper gets the same context that each ResultCallback later receives.
        helper = new IMConversationHelper(context);
        this.view = view;
    }

    public void loadHistoryConversations() {
        helper.getHistoryConversations(new ResultCallback<List<IMMyConversation>>(context, new RequestListener()) {
            @Override
            public void onSucc(@NonNull List<IMMyConversation> data, @Nullable String response, @Nullable String traceId, int what) {
                Logger.log(IMHelper.IMOA_LOG_TAG, "getHistoryConvSucc:"+response);
                view.showHistory(data);

            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int what) {
                Logger.log(IMHelper.IMOA_LOG_TAG,"getHistoryConvFail:"+e.getLocalizedMessage());
                // The message comes from getLocalizedMessage, which may be null, so
                // showHistoryError must accept null.
                view.showHistoryError(e.getLocalizedMessage());
            }
        });
    }

    public void loadUserInfo(String from,String imAuthorization){
        // The from and imAuthorization values reach the helper unchanged; this method does not
        // check them.
        helper.getUserInfoByUsername(context,from,imAuthorization, new ResultCallback<IMUserInfo>(context,new RequestListener()) {
            @Override
            public void onSucc(@NonNull IMUserInfo data, @Nullable String response, @Nullable String traceId, int what) {
                Logger.log(IMHelper.IMOA_LOG_TAG,"getUserInfoByUsernameSucc:"+response);
                // The view is updated before caching, so if showUserInfo throws, saveUserInfo is
                // never reached.
                view.showUserInfo(data);
                // cache the fetched user info
                UserInfoManager.getInstance().saveUserInfo(data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int what) {
                Logger.log(IMHelper.IMOA_LOG_TAG,"getUserInfoByUsernameFail:"+e.getLocalizedMessage());
                view.showUserInfoError(e.getLocalizedMessage());
            }
        });
    }
}
