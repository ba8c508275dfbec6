package event;

/**
 * Pay result posted on the bus: -1 cancelled or failed, 0 pending, 1 paid. result and state hold
 * the same value; screens read one or the other.
 */
public class PayResultEvent {
    public int result;
    public int state;

    public PayResultEvent(int result) {
        this.result = result;
        this.state = result;
    }
}
