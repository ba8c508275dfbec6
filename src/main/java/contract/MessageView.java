/*
 * One required callback delivering the list of hot messages.
 */
package contract;

import com.seldelin.hlga.mvp.bean.Message;
import java.util.List;

public interface MessageView {
    void showHotMessages(List<Message> value);
}
