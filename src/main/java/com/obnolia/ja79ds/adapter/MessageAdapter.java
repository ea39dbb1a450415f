/*
 * Renders the conversation list of an instant-messaging screen. For each conversation it takes the
 * first element of the last message as a custom element and decodes its bytes as JSON into a
 * MyMessage. That object supplies the peer's avatar and nickname, plus the content type that
 * chooses the preview text. convert performs a full bind. convertPayloads handles partial
 * refreshes: with a non-empty payload list it skips the avatar reload and updates only the
 * nickname, unread badge, time and preview. The peer is the message's target user when the local
 * user sent the last message, otherwise its sender.
 */
package com.obnolia.ja79ds.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fujismoi.b3.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.model.MyMessage;
import com.yy.chat.model.chat.TextTipChat;

import lib.chat.ui.util.RoundCornerTransform;
import lib.chat.ui.util.TimeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import lib.json.core.util.JsonUtil;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {
    public Context context;

    /**
     * layoutResId is the row layout, data the initial conversations, and context is used for Glide
     * loads and the rounded-corner transform.
     */
    public MessageAdapter(int layoutResId, @Nullable List<TIMConversation> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, TIMConversation item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        TIMMessage lastMsg = item.getLastMsg();
        // The cast assumes element 0 is a custom element whose data is a JSON-encoded MyMessage.
        // new String(byte[]) decodes those bytes with the platform default charset.
        TIMCustomElem  elem = (TIMCustomElem) lastMsg.getElement(0);
        MyMessage myMessage = JsonUtil.fromJson(new String(elem.getData()), MyMessage.class);
        // If the last message is our own, the row shows whom it was sent to; otherwise it shows
        // who sent it.
        if (item.getLastMsg().isSelf()) {
            if (payloads.isEmpty()) {
                Glide.with(context).load(myMessage.getToUser().getFace())
                        .skipMemoryCache(false).apply(RequestOptions.bitmapTransform(new RoundCornerTransform(context,10)))
                        .into((ImageView) helper.getView(R.id.head_photo));
                helper.setText(R.id.nick, myMessage.getToUser().getNick());
            }else {
                helper.setText(R.id.nick, myMessage.getToUser().getNick());
            }
        } else {
            if (payloads.isEmpty()) {
                Glide.with(context).load(myMessage.getChatUser().getFace())
                        .skipMemoryCache(false).apply(RequestOptions.bitmapTransform(new RoundCornerTransform(context,10)))
                        .into((ImageView) helper.getView(R.id.head_photo));
                helper.setText(R.id.nick, myMessage.getChatUser().getNick());
            }else {
                helper.setText(R.id.nick, myMessage.getChatUser().getNick());
            }
        }
        // setGone shows the badge when the flag is true. Example: 3 unread shows a badge reading
        // "3", and 0 unread hides it.
        helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() != 0);
        //设置消息的总数
        helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));
        // The message timestamp is in seconds and is multiplied by 1000 for formatTime. Example:
        // 1,700 s becomes 1,700,000 ms.
        helper.setText(R.id.time, TimeUtil.formatTime(item.getLastMsg().timestamp() * 1000));

        // Types 0 and 5 show the content string as is. Type 2 shows an image placeholder and type
        // 3 a voice placeholder. Type 6 holds nested JSON whose text is shown. Any other type
        // shows a prompt to upgrade the app to view the message.
        switch (myMessage.getContentType()) {
            case 0://文字
            case 5:
                helper.setText(R.id.content, (String) myMessage.getContent());
                break;
            case 2://	图片
                helper.setText(R.id.content, "[图片]");
                break;
            case 3://语音
                helper.setText(R.id.content, "[语音]");
                break;
            case 6://文字提示
                // Here the content is a second JSON document, parsed again into a TextTipChat, and
                // only its content field is displayed.
                TextTipChat chat = JsonUtil.fromJson(myMessage.getContent(), TextTipChat.class);
                helper.setText(R.id.content, chat.getContent());
                break;
            default:
                helper.setText(R.id.content, "请升级新版本查看");
                break;
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TIMConversation item) {
        // Full bind for new or recycled rows; the avatar is always reloaded here through bindUser.
        // The badge, time and preview logic repeats convertPayloads, so changes must be made in
        // both places.
        TIMMessage lastMsg = item.getLastMsg();
        TIMCustomElem  elem = (TIMCustomElem) lastMsg.getElement(0);
        MyMessage myMessage = JsonUtil.fromJson(new String(elem.getData()), MyMessage.class);
        if (item.getLastMsg().isSelf()) {
            bindUser(helper,myMessage.getToUser().getFace(),myMessage.getToUser().getNick());
        } else {
            bindUser(helper,myMessage.getChatUser().getFace(),myMessage.getChatUser().getNick());
        }
        helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() != 0);
        //设置消息的总数
        helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));
        helper.setText(R.id.time, TimeUtil.formatTime((item.getLastMsg().timestamp())* 1000));

        switch (myMessage.getContentType()) {
            case 0://文字
            case 5:
                helper.setText(R.id.content, (String) myMessage.getContent());
                break;
            case 2://	图片
                helper.setText(R.id.content, "[图片]");
                break;
            case 3://语音
                helper.setText(R.id.content, "[语音]");
                break;
            case 6://文字提示
                TextTipChat chat = JsonUtil.fromJson(myMessage.getContent(), TextTipChat.class);
                helper.setText(R.id.content, chat.getContent());
                break;
            default:
                helper.setText(R.id.content, "请升级新版本查看");
                break;
        }

    }

    /**
     * Loads the avatar into head_photo through a rounded-corner transform with radius argument 10,
     * and sets the nickname. skipMemoryCache(false) keeps Glide's memory cache in use for these
     * loads.
     */
    public final void bindUser(BaseViewHolder helper, String face, String nick) {
        Glide.with(context).load(face)
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new RoundCornerTransform(context, 10)))
                .into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.nick, nick);
    }
}
