/* Stand-in for the SMSSDK verification library (not served here): receiver of SMSSDK results. */
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
