package ads.state;

import ads.loader.AdLoader2;
import link.classify.LinkInfo;

/**
 * Status codes: 1 init, 2 loading, 3 loaded, 4 load failed, 5 render success; new states start at
 * 1.
 */
public abstract class AdState {
    public int status = 1;//广告加载状态

    public AdState() {}
    public AdState( int status){
        this.status = status;
    }
    public abstract LinkInfo resolveLink(AdLoader2 adLoader);
    public abstract void begin(AdLoader2 adLoader);
    public abstract void load(AdLoader2 adLoader);
    public abstract void show(AdLoader2 adLoader);
    public abstract void reset();
    public abstract void close(AdLoader2 adLoader);
}
