/*
 * One required callback delivering the list of message types.
 */
package contract;

import com.seldelin.hlga.mvp.bean.MessageType;
import java.util.List;

public interface MessageTypeView {
    void showMessageTypes(List<MessageType> value);
}
