/* Stand-in for LeanCloud ChatKit's LCChatKitUser (chat service not rebuilt here): own code, only what wanlink calls. */
package cn.leancloud.chatkit;

/** A chat user's id, display name and avatar url. */
public class LCChatKitUser {

    private final String userId;
    private final String name;
    private final String avatarUrl;

    public LCChatKitUser(String userId, String name, String avatarUrl) {
        this.userId = userId;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
