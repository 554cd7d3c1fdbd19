/*
 * Binds chat messages into rows that each hold a left bubble for the other party and a right
 * bubble for the current user. The message's isMeSend flag picks which side is shown. Within a
 * side, the message type string decides which of the text, image and voice sub-views appear.
 * Images come either from a local bitmap or from Glide loading a path prefixed with Constants.IP4.
 * The other party's avatar comes from the headImg passed in, while the user's own avatar is read
 * from SPUtils under "strAvatar" on each bind.
 */
package com.example.paidandemo.adapter.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListChatMsg;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ImageUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class AdapterChatMessage extends BaseQuickAdapter<ListChatMsg.ChatMsg, BaseViewHolder> {
    /**
     * Set only by the four-argument constructor, and used by every Glide call and the SPUtils read
     * in convert.
     */
    Context context;
    /**
     * Avatar of the other party: a value containing "https" is loaded as it is, and anything else
     * gets Constants.IP4 put in front.
     */
    private String headImg = "";

    public AdapterChatMessage(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The only constructor that sets context and headImg, which convert needs for its image
     * loading and preference lookup.
     */
    public AdapterChatMessage(Context context, int layoutResId, List<ListChatMsg.ChatMsg> data, String headImg) {
        super(layoutResId, data);
        this.context = context;
        this.headImg = headImg;
    }

    public AdapterChatMessage(List<ListChatMsg.ChatMsg> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListChatMsg.ChatMsg item) {
        // Read again on every bind, with an empty string when nothing is stored.
        String strAvatar = (String) SPUtils.get(context, "strAvatar", "");

        // 0 means the other party sent the message, which fills the left side; any other value is
        // treated as sent by the current user.
        int isMeSend = item.getIsMeSend();

        helper.setText(R.id.tv_sendtime, item.getCreateAt());
        if (isMeSend == 0) { //            ------------------------------------ 左边是 对方
            // Both halves exist in every item view, so each branch hides the other half; without
            // this a recycled row could show both bubbles.
            helper.getView(R.id.rl_chat_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_chat_right).setVisibility(View.GONE);

            // Left image and audio clicks are registered before the type check, so they apply to
            // every left-hand message.
            helper.addOnClickListener(R.id.audioImageView_left);
            helper.addOnClickListener(R.id.iv_content_left);

            // A null headImg leaves the left avatar view as it was.
            if (headImg != null) {
                if (headImg.contains("https")) {
                    Glide.with(context)
                            .load(headImg)
                            .into((ImageView) helper.getView(R.id.jmui_avatar_iv_left));

                } else {
                    Glide.with(context)
                            .load(Constants.IP4 + headImg)
                            .into((ImageView) helper.getView(R.id.jmui_avatar_iv_left));
                }
            }



            // The type is compared with equals on getMsgType, so a null type throws. A type other
            // than the three known strings changes no sub-view visibility.
            if (item.getMsgType().equals("RC:TxtMsg")) { //  文本消息
                helper.getView(R.id.ll_text_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_audio_left).setVisibility(View.GONE);
                helper.getView(R.id.iv_content_left).setVisibility(View.GONE);

                helper.getView(R.id.tv_content_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_content_left).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content_left, item.getContent());
            } else if (item.getMsgType().equals("RC:ImgMsg")) {  //  图片消息
                helper.getView(R.id.ll_text_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_audio_left).setVisibility(View.GONE);
                helper.getView(R.id.iv_content_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_content_left).setVisibility(View.GONE);

                // A non-null messageContent with type 1 is a local file read into a bitmap, and
                // any other type loads its network path from the server. With no messageContent,
                // the content text itself is used as the server path; for example, content
                // "upload/a.jpg" loads Constants.IP4 + "upload/a.jpg".
                if (item.getMessageContent() != null) {
                    if (item.getMessageContent().getType() == 1) {     // 本地路径
                        helper.setImageBitmap(R.id.iv_content_left, ImageUtils.getLoacalBitmap(item.getMessageContent().getLocalhostUrl()));
                    } else {
                        Glide.with(context)
                                .load(Constants.IP4 + item.getMessageContent().getNetworkUrl()) // 网络路径
                                .into((ImageView) helper.getView(R.id.iv_content_left));
                    }
                } else {
                    Glide.with(context)
                            .load(Constants.IP4 + item.getContent())
                            .into((ImageView) helper.getView(R.id.iv_content_left));
                }


            } else if (item.getMsgType().equals("RC:HQVCMsg")) {  //  语音消息
                helper.getView(R.id.ll_text_left).setVisibility(View.GONE);
                helper.getView(R.id.ll_audio_left).setVisibility(View.VISIBLE);
                // The duration is followed by a backtick character, so 5 shows as 5`.
                helper.setText(R.id.durationTextView_left, item.getDurationd() + "`");
            }
        } else {   //        ------------------------------------ 右边是 自己
            helper.getView(R.id.ll_chat_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_chat_left).setVisibility(View.GONE);
            // The user's own avatar goes through GlideUtils with default RequestOptions, without
            // the "https" check used for the other party.
            GlideUtils.load(context, strAvatar, helper.getView(R.id.jmui_avatar_iv), new RequestOptions());

            if (item.getMsgType().equals("RC:TxtMsg")) { //  文本消息
                helper.getView(R.id.ll_text).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_audio).setVisibility(View.GONE);
                helper.getView(R.id.iv_content).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, item.getContent());
            } else if (item.getMsgType().equals("RC:ImgMsg")) {  //  图片消息
                helper.getView(R.id.ll_text).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_audio).setVisibility(View.GONE);
                helper.getView(R.id.iv_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_content).setVisibility(View.GONE);

                // On the right side the image click is added only for image messages, and the
                // audio click only in the voice branch below.
                helper.addOnClickListener(R.id.iv_content);
                if (item.getMessageContent() != null) {
                    if (item.getMessageContent().getType() == 1) {     // 本地路径
                        helper.setImageBitmap(R.id.iv_content, ImageUtils.getLoacalBitmap(item.getMessageContent().getLocalhostUrl()));
                    } else {
                        Glide.with(context)
                                .load(Constants.IP4 + item.getMessageContent().getNetworkUrl()) // 网络路径
                                .into((ImageView) helper.getView(R.id.iv_content));
                    }
                } else {
                    Glide.with(context)
                            .load(Constants.IP4 + item.getContent())
                            .into((ImageView) helper.getView(R.id.iv_content));
                }


            } else if (item.getMsgType().equals("RC:HQVCMsg")) {  //  语音消息
                helper.getView(R.id.ll_text).setVisibility(View.GONE);
                helper.getView(R.id.ll_audio).setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.audioImageView);
                helper.setText(R.id.durationTextView, item.getDurationd() + "`");
            }
        }
    }
}
