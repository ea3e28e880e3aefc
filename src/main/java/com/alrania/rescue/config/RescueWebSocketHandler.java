/*
 * Handles WebSocket text frames on a Netty pipeline, one shared instance for every channel. Each
 * frame is parsed as JSON into a WebScoketMsg and dispatched by messageType: "ping" records the
 * channel's page and replies to it alone, "topic" broadcasts to every connected channel, "msg"
 * routes to the channels of named receiver accounts, and "video_task" queues an inspection batch
 * on a thread pool. Shared state lives in NettyConfig: the channel group, a map from account to
 * its set of channel IDs, and a map from short channel ID to the last ping message. handlerAdded
 * puts a channel in the group, and handlerRemoved or exceptionCaught take it out through
 * removeUserId.
 */
package com.alrania.rescue.config;

import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.conf.NettyConfig;
import com.alrania.base.util.AppUtil;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.DateUtils;
import com.alrania.base.util.JsonUtil;
import com.alrania.base.util.StringUtil;
import com.alrania.base.webSocket.SubroutineManage;
import com.alrania.base.webSocket.WebScoketMsg;
import com.alrania.rescue.patrol.manager.BizInspectionVideoManager;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelId;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketCloseStatus;
import io.netty.util.AttributeKey;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * @description 接收/处理/响应 客户端 webSocket请求 handler类
 * <p>
 * SimpleChannelInboundHandler:将 TextWebSocketFrame 类型的数据封装为 Frame
 */
@Slf4j
@Component
@ChannelHandler.Sharable
public class RescueWebSocketHandler extends SimpleChannelInboundHandler<TextWebSocketFrame> {

    /**
     * Recomputed from the channel group size on each add and removal rather than counted up or
     * down, so it matches the group as of the last such event.
     */
    public static int online = 0;
    private static final String VIDEO_TASK_TYPE = "video_task";
    @Resource
    private BizInspectionVideoManager inspectionVideoManager;
    /**
     * The named pool runs video inspection work so the Netty event loop thread is not held by it.
     */
    @Resource(name = "bmpExecutorService")
    private ExecutorService executorService;

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        Channel channel = ctx.channel();

        // ChannelGroup is a set, so the check only stops a repeat from updating the count and
        // logging a second time.
        if (!NettyConfig.getChannelGroup().contains(channel)) {
            NettyConfig.getChannelGroup().add(channel);
            online = NettyConfig.getChannelGroup().size();
            log.info("【webSocket】：{} 上线，当前在线人数：{}", channel.remoteAddress(), online);
        }
    }


    @Override
    protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) throws Exception {
        SubroutineManage subroutineManage = AppUtil.getBean(SubroutineManage.class);
        log.trace("【webSocket】：服务器接收到：{}", "来自：【" + ctx.channel().remoteAddress() + "】" + " 的数据：" + frame.text());
        // 前端向后端发ws请求时需要在后端维护一个ws里对应的一个账号
        WebScoketMsg msgContent = JSONUtil.toBean(frame.text(), WebScoketMsg.class);
        // 获取消息类型：msg(发给单独js登录用户)topic(后台广播消息)ping(发给自己java当前页面)
        String messageType = msgContent.getMessageType();
        String account = msgContent.getSender();
        // A frame with an empty sender skips the account check and registers nothing, but is still
        // dispatched below.
        if (StringUtil.isNotEmpty(account)) {
            // 发送者须是握手时登录的账号，否则按未登录关闭通道
            if (!account.equals(ctx.channel().attr(AttributeKey.<String>valueOf("account")).get())) {
                // Sends a close frame and stops here, so a mismatched sender's frame is never
                // dispatched.
                sendUserNotLoginMsg(ctx);
                return;
            }
            //如果之前MAP里没有，则存map里初始化
            Set<ChannelId> channelIdList = NettyConfig.getUserChanIdMap().computeIfAbsent(account, k -> ConcurrentHashMap.newKeySet());
            channelIdList.add(ctx.channel().id());
        }
        if (messageType.equals("ping")) { //java心跳活动 接收心跳事件 前端发给java的消息
            //监控端操作 更新连接信息，连接数，当前打开页面
            String message = msgContent.getMessage();
            // Keyed by the same short channel ID that removeUserId uses, so the entry is dropped
            // when the channel goes.
            NettyConfig.getSubroutineChanIdMap().put(ctx.channel().id().asShortText(), message);
            ObjectNode obj = JsonUtil.getMapper().createObjectNode();
            obj.put("msgTxt", "心跳响应时间：" + DateUtils.now());
            ctx.channel().writeAndFlush(new TextWebSocketFrame(obj.toString()));
        } else if (messageType.equals("topic")) {
            //广播推送消息
            String message = msgContent.getMessage();
            // The raw message text goes out unwrapped to every channel in the group, the sender's
            // included.
            NettyConfig.getChannelGroup().writeAndFlush(new TextWebSocketFrame(message));
        } else if (messageType.equals("msg")) {
            //推送给具体用户
            String jsrAccounts = msgContent.getReceiver();
            if (StringUtil.isNotEmpty(jsrAccounts)) {
                // Receivers are comma-separated with no trimming: "a,b" reaches every channel of a
                // and of b, while "a, b" looks up the account " b".
                String[] accountStr = jsrAccounts.split(",");
                for (String jsraccount : accountStr) {
                    //根据用户name获取到对应的通道id
                    Set<ChannelId> channelIdList = NettyConfig.getUserChanIdMap().get(jsraccount);
                    //说明当前用户已经建立了连接
                    if (BeanUtils.isNotEmpty(channelIdList)) {
                        //遍历通道Id 进行推送
                        for (ChannelId chanId : channelIdList) {
                            //根据通道Id找到通道
                            Channel userChannel = NettyConfig.getChannelGroup().find(chanId);
                            // An ID can still be in an account's set after its channel has left
                            // the group, in which case find returns null and the channel is
                            // skipped.
                            if (userChannel != null) {
                                userChannel.writeAndFlush(new TextWebSocketFrame(msgContent.getMessage()));
                            }
                        }
                    }
                }
            }
        } else if (VIDEO_TASK_TYPE.equals(messageType)) {

            //异步批量保存视频巡检结果
            String message = msgContent.getMessage();
            String userId = msgContent.getSender();
            // The message holds a JSON object such as {"time":30,"ids":["7","9"]}, which yields
            // time 30 and the list ["7","9"].
            JSONObject jsonObject = JSONObject.parseObject(message);
            Integer time = jsonObject.getInteger("time");
            JSONArray jsonIds = jsonObject.getJSONArray("ids");
            // A missing or empty ids array, or a missing time, is logged and dropped with nothing
            // queued.
            if (CollectionUtils.isEmpty(jsonIds) || time == null) {
                log.info("webSocket接收参数异常！userId:{},time:{},ids:{}", userId, time, jsonIds);
                return;
            }
            List<String> ids = IntStream.range(0, jsonIds.size())
                    .mapToObj(jsonIds::getString)
                    .collect(Collectors.toList());

            // Exceptions are caught inside the task because execute would otherwise hand them to
            // the pool thread's uncaught handler, away from this log.
            executorService.execute(() -> {
                try {
                    inspectionVideoManager.inspect(userId, time, ids);
                } catch (Exception e) {
                    log.error("webSocket异步批量保存巡检结果失败，参数 userId:{},time:{},ids:{}", userId, time, ids, e);
                }
            });
        }
    }


    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception { //channel解绑
        log.trace("【webSocket】：handlerRemoved 被调用" + ctx.channel().id().asLongText());
        //移除通道
        NettyConfig.getChannelGroup().remove(ctx.channel());
        // Recounted after the removal so the logged number excludes this channel.
        online = NettyConfig.getChannelGroup().size();
        //删除连接用户 id 注册信息 userID user_channelId
        removeUserId(ctx);
        log.trace("【webSocket】：========下线：在线人数：" + online + "!========");

    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        log.error("【webSocket】：异常：{}", cause.getMessage(), cause);
        // Repeats the handlerRemoved cleanup before closing; if handlerRemoved also runs on close,
        // removing entries that are already gone does nothing.
        NettyConfig.getChannelGroup().remove(ctx.channel());
        //移除当前用户的 Channelid
        removeUserId(ctx);
        ctx.close();
    }


    /**
     * Removes this channel's ID from its account's set and drops the account once its set is
     * empty. For account "a" with {c1, c2}: closing c1 leaves {c2}, closing c2 leaves {} and the
     * key "a" is removed.
     */
    private void removeUserId(ChannelHandlerContext ctx) { //关闭连接
        AttributeKey<String> key = AttributeKey.valueOf("account");
        String account = ctx.channel().attr(key).get();
        if (StringUtil.isNotEmpty(account)) {
            Set<ChannelId> channelIdList = NettyConfig.getUserChanIdMap().get(account);
            if (BeanUtils.isNotEmpty(channelIdList)) {
                channelIdList.remove(ctx.channel().id());
            }
            // The set is null when the account never sent a frame with its own name, since only
            // channelRead0 registers IDs.
            if (channelIdList != null && channelIdList.size() == 0) {
                NettyConfig.getUserChanIdMap().remove(account);
            }
        }
        // 删除监控集合中的监控
        NettyConfig.getSubroutineChanIdMap().remove(ctx.channel().id().asShortText());
        log.info("【webSocket】：" + ctx.channel().remoteAddress() + "断开连接!");
    }

    /**
     * 用户未登入，移除通道信息
     */
    public void sendUserNotLoginMsg(ChannelHandlerContext ctx) {
        // Close status POLICY_VIOLATION carries the reason text to the client; the CLOSE listener
        // shuts the channel only after the write completes, so the frame is flushed first.
        ChannelFuture future = ctx.writeAndFlush(new CloseWebSocketFrame(WebSocketCloseStatus.POLICY_VIOLATION, "未登录！"));
        //写完后关闭
        future.addListener(ChannelFutureListener.CLOSE);
    }


}
