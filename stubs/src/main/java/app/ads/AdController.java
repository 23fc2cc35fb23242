// Stand-in for the ad SDK's controller of an ad's media: it holds the callback that the app gives it.
package app.ads;

public class AdController {
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    public abstract static class Callback {
        public abstract void onFinished();
    }
}
