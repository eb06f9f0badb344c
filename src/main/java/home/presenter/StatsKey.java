/*
 * View contract for the home screen, adding user display, passage count updates and activity
 * navigation to BaseView.
 */
package home.presenter;

import app.ui.base.BaseView;

import com.valvidor.reading.data.model.UserProfile;

public interface StatsKey extends BaseView {

    void showUserProfile(UserProfile user);

    void onPassageIdChanged(int passageId);

    void openActivity(Class activity);

}
