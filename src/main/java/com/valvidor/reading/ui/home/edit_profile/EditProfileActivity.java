/*
 * Lets the user change their display name. On create it injects and attaches the presenter, fills
 * the field from the stored profile, and on save writes a trimmed, non-empty name back through the
 * data manager and closes. Injection has to come first, because every later step goes through the
 * presenter.
 */
package com.valvidor.reading.ui.home.edit_profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidor.reading.R;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.ui.base.activity.BaseActivity;

import app.presenter.ContentMvpPresenter;
import app.presenter.ContentPresenter;

import javax.inject.Inject;

/**
 * Edits the user's name, kept in the user profile preferences ("name").
 */
public class EditProfileActivity extends BaseActivity {
    @Inject
    ContentMvpPresenter<Object, ContentPresenter> presenter;

    EditText edtName;
    TextView txtSave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        getActivityComponent().injectEditProfileActivity(this);
        presenter.attachView(this);
        // setUp reads the user through the presenter, so it has to run after injection.
        setUp();
    }

    public void setUp() {
        edtName = findViewById(R.id.edtName);
        txtSave = findViewById(R.id.txtSave);
        edtName.setText(presenter.getUser().getName());
        txtSave.setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        // Trimming makes a name of only spaces count as empty, so "   " becomes "" and is rejected
        // below.
        String name = edtName.getText().toString().trim();
        if (name.isEmpty()) {
            showMessage("Lütfen sana hitap edebileceğimiz bir isim gir");
            return;
        }
        // The profile is read again and only its name is replaced, so its other fields are written
        // back unchanged.
        UserProfile user = presenter.getUser();
        user.setName(name);
        presenter.getMvpInteractor().getDataManager().setUser(user);
        // The screen closes only after a save; an empty name keeps it open.
        finish();
    }
}
