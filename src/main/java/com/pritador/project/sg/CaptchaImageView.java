/*
 * Generates a six-character code from a fixed alphabet, draws it in random dark colours on a white
 * 300×100 bitmap and sets that bitmap as the image. Both constructors draw a code at once, so
 * getCaptchaCode() is non-null right after construction. setIsDotNeeded draws again with a new
 * code, so a code read before that call no longer matches the image.
 */
package com.pritador.project.sg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Captcha image of the sign-up screen: draws a random code on a bitmap and shows it;
 * regenerate() draws a new one. With setIsDotNeeded(true) random dots are drawn over the code.
 * getCaptchaCode() gives the code shown, for the form to compare with what the user typed.
 */
public class CaptchaImageView extends AppCompatImageView {

    /**
     * The alphabet has 32 characters and leaves out I, O, 0 and 1.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int WIDTH = 300, HEIGHT = 100, LENGTH = 6;

    private final Random random = new Random();
    private boolean isDotNeeded;
    private String captchaCode;

    public CaptchaImageView(Context context) {
        super(context);
        regenerate();
    }

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        regenerate();
    }

    public void setIsDotNeeded(boolean isDotNeeded) {
        this.isDotNeeded = isDotNeeded;
        regenerate();
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public void regenerate() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            code.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        captchaCode = code.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.5f);
        paint.setFakeBoldText(true);
        // The width is split into LENGTH + 1 slots, and letter i starts at the middle of slot i.
        // Here step is 300 / 7 ≈ 42.9, so x runs from about 21.4 for the first letter to about
        // 235.7 for the sixth.
        float step = (float) WIDTH / (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            // Each channel stays below 150, which keeps every letter dark against the white
            // background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // The baseline is 65 plus nextInt(20), so it falls between 65 and 84. That jitters
            // each 50-px letter up or down.
            canvas.drawText(String.valueOf(captchaCode.charAt(i)), step * (i + 0.5f),
                    HEIGHT * 0.65f + random.nextInt(HEIGHT / 5), paint);
        }
        if (isDotNeeded) {
            // The 100 dots, each of radius 2 and any colour, are drawn after the text, so they
            // cover parts of it.
            for (int i = 0; i < 100; i++) {
                paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
                canvas.drawCircle(random.nextInt(WIDTH), random.nextInt(HEIGHT), 2, paint);
            }
        }
        setImageBitmap(bitmap);
    }
}
