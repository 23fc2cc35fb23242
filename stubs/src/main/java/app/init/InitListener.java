// Stand-in for the ad SDK's initialisation listener.
package app.init;

public interface InitListener {
    void onInitialized(InitStatus status);
}
