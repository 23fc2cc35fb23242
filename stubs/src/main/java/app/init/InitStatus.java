// Stand-in for the ad SDK's initialisation status: initialisation here always completes.
package app.init;

public class InitStatus {
}
