/*
 * Runs the in-exam dialog that offers a video for extra hearts and, once resume mode is set,
 * refills three hearts with a blink and lets the exam continue. The host context must implement
 * ExtraHeartListener, because onAttach casts it, and every exit, video request and resume is
 * passed to the host through that listener. setupViews dims all three hearts. When resumeMode is
 * true, onResume hides exit, turns the main button into a resume action and schedules three timers
 * 300 ms apart, each of which blinks one heart to full alpha. The timers live in a
 * CompositeDisposable that onDestroyView clears, and setResumeMode must be called before the
 * dialog resumes for the refill to run.
 */
package com.valvidor.reading.ui.exam;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import app.ui.base.BaseDialog;
import com.valvidor.reading.R;
import schedulers.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExtraHeartInExamDialog extends BaseDialog {

    @BindView(R.id.btnWatchVideo) Button btnWatchVideo;
    @BindView(R.id.layWatchVideo) ConstraintLayout layWatchVideo;
    @BindView(R.id.txtVideoMessage) TextView txtVideoMessage;
    @BindView(R.id.imgHeartHand) AppCompatImageView imgHeartHand;
    @BindView(R.id.btnExit) Button btnExit;
    @BindView(R.id.layHearts) LinearLayout layHearts;
    @BindView(R.id.imgHearth1) AppCompatImageView imgHearth1;
    @BindView(R.id.imgHearth2) AppCompatImageView imgHearth2;
    @BindView(R.id.imgHearth3) AppCompatImageView imgHearth3;

    /**
     * When true, onResume switches the dialog to its after-reward state; resumeExam sets it back
     * to false.
     */
    private boolean resumeMode;

    /**
     * Holds the pending heart refill timers so onDestroyView can cancel any that have not fired
     * yet.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The host context, cast in onAttach; the exit, video and resume actions all report through
     * it.
     */
    ExtraHeartListener listener;
    /**
     * A second unbinder, kept beside the one passed to setUnbinder and released in onDestroyView.
     */
    Unbinder unbinder2;

    /**
     * Callbacks the host must implement; the exit button in this dialog always passes false to
     * onExamExit.
     */
    public interface ExtraHeartListener {
        void onExamExit(boolean skipExitConfirmation);

        void onWatchVideoRequested();

        void onResumeExam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_extra_heart, container, false);

        setUnbinder(ButterKnife.bind(this, view));
        unbinder2 = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels the timers before the views are unbound, so a late timer cannot call
        // playHeartAnimation with a heart field that unbind has set to null.
        disposables.clear();
        super.onDestroyView();
        unbinder2.unbind();
    }

    @Override
    protected void setupViews(View view) {
        String htmlMessage = "Video izleyerek ekstra <b>3</b> can alıp sınava devam edebilirsin.";
        txtVideoMessage.setText(Html.fromHtml(htmlMessage));
        // Alpha 100 out of 255 dims each heart; playHeartAnimation later raises it to 255.
        imgHearth1.setImageAlpha(100);
        imgHearth2.setImageAlpha(100);
        imgHearth3.setImageAlpha(100);
    }

    public void setResumeMode(boolean resumeMode){
        this.resumeMode = resumeMode;
    }

    /**
     * Wraps the heart_blink resource in a set with a 500 ms duration and a 100 ms start offset, so
     * one blink finishes about 600 ms after it starts; the heart only becomes fully opaque in
     * onAnimationEnd.
     */
    public void playHeartAnimation(AppCompatImageView heartView) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation blink = AnimationUtils.loadAnimation(getContext(), R.anim.heart_blink);
        blink.setDuration(500);
        blink.setStartOffset(100);
        animationSet.addAnimation(blink);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Raises the image alpha once the blink ends, so the heart stays shown after the
                // animation.
                heartView.setImageAlpha(255);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        heartView.startAnimation(animationSet);
    }

    @OnClick(R.id.btnExit)
    void btnQuizExamClicked() {
        // Dismisses first, then asks the host to exit with its confirmation not skipped.
        closeDialog();
        listener.onExamExit(false);
    }

    public void closeDialog(){
        super.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement ExtraHeartListener.
        this.listener = (ExtraHeartListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // After the reward: hide exit, turn the button into "continue" and refill the hearts one by one
        if (resumeMode) {
            btnExit.setVisibility(View.GONE);
            imgHeartHand.setImageResource(R.drawable.img_heart_hand);
            // Replaces the bound click listener, which would request a video, so in this mode the
            // same button resumes the exam.
            btnWatchVideo.setOnClickListener(v -> onResumeClicked(v));
            btnWatchVideo.setText("Devam Et");
            String htmlMessage = "Tebrikler, 3 can kazandın. Kaldığın yerden devam edelim!";
            txtVideoMessage.setText(Html.fromHtml(htmlMessage));

            // The timers at 300, 600 and 900 ms stagger the hearts: with the 100 ms offset and 500
            // ms blink, heart one is full at about 900 ms and heart three at about 1500 ms after
            // resume. Results are observed on the main thread because they touch views.
            disposables.add(Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                    .subscribe(aLong -> restoreFirstHeart(aLong)));

            disposables.add(Observable.timer(600, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                    .subscribe(aLong -> restoreSecondHeart(aLong)));

            disposables.add(Observable.timer(900, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                    .subscribe(aLong -> restoreThirdHeart(aLong)));
        }
    }

    /**
     * The timer emits one value, 0L, which is ignored here.
     */
    private void restoreFirstHeart(Long aLong) throws Exception {
        playHeartAnimation(imgHearth1);
    }

    private void restoreSecondHeart(Long aLong) throws Exception {
        playHeartAnimation(imgHearth2);
    }

    private void restoreThirdHeart(Long aLong) throws Exception{
        playHeartAnimation(imgHearth3 );
    }

    private void onResumeClicked(View view) {
        resumeExam();
    }

    private void resumeExam() {
        // Clearing the flag first stops a later onResume of this same instance from replaying the
        // refill; the host is notified before the dialog closes.
        setResumeMode(false);
        listener.onResumeExam();
        closeDialog();
    }

    @OnClick(R.id.btnWatchVideo)
    void onBtnWatchVideoClicked() {
        // Returns without telling the host when checkNetworkConnectedWithMessage returns false.
        if (!checkNetworkConnectedWithMessage("Bu işlem için internet bağlantısı gereklidir. Lütfen internete bağlanın."))
            return;
        listener.onWatchVideoRequested();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        closeDialog();
    }
}
