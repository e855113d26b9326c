// Stand-in for the Weibo SDK's message of a share: text, picture or both.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public TextObject textObject;
	public ImageObject imageObject;
}
