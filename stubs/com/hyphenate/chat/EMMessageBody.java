/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMMessageBody, the content of a message (only text bodies exist here). */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
