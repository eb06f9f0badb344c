/*
 * Bottom-sheet dialog that inflates the info card layout and binds its title, message, image, two
 * buttons, close icon and card through ButterKnife. No text, images or click handlers are set in
 * this class.
 */
package com.valvidor.reading.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valvidor.reading.R;

public class InfoCardFragment extends BottomSheetDialogFragment {

    @BindView(R.id.btn_secondary)
    Button btnSecondary;

    @BindView(R.id.img)
    AppCompatImageView img;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_main)
    Button btnMain;

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.card_info)
    CardView cardInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the view itself; binding after
        // inflation fills every field before the view is returned.
        View v = inflater.inflate(R.layout.fragment_info_card, container, false);
        ButterKnife.bind(this, v);
        return v;
    }
}
