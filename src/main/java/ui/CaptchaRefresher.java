package ui;

import com.pritador.project.sg.CaptchaImageView;

/**
 * Posted to the captcha view when the user asks for a new captcha: draws a new code.
 */
public class CaptchaRefresher implements Runnable {

    private final CaptchaImageView captchaView;

    public CaptchaRefresher(CaptchaImageView captchaView) {
        this.captchaView = captchaView;
    }

    @Override
    public void run() {
        captchaView.regenerate();
    }
}
