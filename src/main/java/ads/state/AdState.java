/*
 * Base for ad state holders that share one integer load status, which starts at 1.
 */
package ads.state;

public abstract class AdState {
    public int status = 1;//广告加载状态

    public AdState() {}
    public AdState( int status){
        this.status = status;
    }
}
