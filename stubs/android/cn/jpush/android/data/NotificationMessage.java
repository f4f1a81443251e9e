package cn.jpush.android.data;

import java.util.List;

/**
 * Stand-in for the JPush SDK's notification message entity.
 */
public class NotificationMessage extends PushMessage {
	public String payload = "";
	/** Local path of the rich (HTML) page. */
	public String contentPath;
	public List<String> resourceUrls;

	@Override
	public boolean hasRichContent() {
		return contentPath != null && contentPath.length() > 0;
	}
}
