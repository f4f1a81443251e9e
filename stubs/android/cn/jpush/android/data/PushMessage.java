package cn.jpush.android.data;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the JPush SDK's push message entity, with the fields the bundled NotificationHelper
 * reads and writes.
 */
public class PushMessage implements Serializable {
	public String messageId;
	public String overrideId;
	public String remoteContent;
	public boolean remoteContentLoaded;
	/** A value >= 0 selects the preview handling; -1 for a plain message. */
	public int previewMode = -1;
	public String previewImageUrl;
	public String previewImagePath;
	public String largeImageUrl;
	public String largeImagePath;
	public boolean largeImageDownloaded;
	public String attachmentUrl;
	public String content;
	public String title;
	public String extra;
	public String targetPackage;
	public boolean showAlert;
	public boolean useBuilder;
	public int builderId;
	public int messageType;
	public int flagType;
	public int iconType;
	public int alertType;
	public List<?> actions;

	/** A plain message has no rich (HTML) page. */
	public boolean hasRichContent() {
		return false;
	}

	/** Would fetch the message's remote content; there is no push server, so it returns null. */
	public static PushMessage loadRemoteContent(Context context, PushMessage message) {
		return null;
	}
}
