// Stand-in for the framework's NettyConfig: the Netty WebSocket server and the registries of
// connected channels. Settings: netty.enabled (default true), netty.port (default 8099) and
// netty.path (default /ws). Clients sign in by connecting to ws://host:port/ws?account=xxx, which
// registers the channel under that account before the first message; a message whose sender is
// another account closes the channel.
package com.alrania.base.conf;

import com.alrania.rescue.config.RescueWebSocketHandler;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelId;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolConfig;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.SmartLifecycle;
import org.springframework.stereotype.Component;

/**
 * Netty WebSocket 服务与连接登记
 */
@Component
public class NettyConfig implements SmartLifecycle {

    private static final Logger log = LoggerFactory.getLogger(NettyConfig.class);

    /**
     * 通道上保存登录账号的属性，RescueWebSocketHandler 断开时按它清理登记
     */
    private static final AttributeKey<String> ACCOUNT_KEY = AttributeKey.valueOf("account");

    private static final int MAX_CONTENT_LENGTH = 1024 * 1024;

    /**
     * 全部在线通道
     */
    private static final ChannelGroup CHANNEL_GROUP = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);

    /**
     * 账号 -> 该账号的通道ID
     */
    private static final Map<String, Set<ChannelId>> USER_CHAN_ID_MAP = new ConcurrentHashMap<>();

    /**
     * 通道短ID -> 该连接心跳上报的当前页面
     */
    private static final Map<String, String> SUBROUTINE_CHAN_ID_MAP = new ConcurrentHashMap<>();

    private final RescueWebSocketHandler webSocketHandler;

    @Value("${netty.enabled:true}")
    private boolean enabled;

    @Value("${netty.port:8099}")
    private int port;

    @Value("${netty.path:/ws}")
    private String path;

    private EventLoopGroup bossGroup;

    private EventLoopGroup workerGroup;

    private Channel serverChannel;

    public NettyConfig(RescueWebSocketHandler webSocketHandler) {
        this.webSocketHandler = webSocketHandler;
    }

    public static ChannelGroup getChannelGroup() {
        return CHANNEL_GROUP;
    }

    public static Map<String, Set<ChannelId>> getUserChanIdMap() {
        return USER_CHAN_ID_MAP;
    }

    public static Map<String, String> getSubroutineChanIdMap() {
        return SUBROUTINE_CHAN_ID_MAP;
    }

    /**
     * 启动监听；端口被占用等失败会让应用启动失败
     */
    @Override
    public synchronized void start() {
        if (!enabled || serverChannel != null) {
            return;
        }
        bossGroup = new NioEventLoopGroup(1);
        workerGroup = new NioEventLoopGroup();
        WebSocketServerProtocolConfig wsConfig = WebSocketServerProtocolConfig.newBuilder()
                .websocketPath(path)
                .checkStartsWith(true)
                .maxFramePayloadLength(MAX_CONTENT_LENGTH)
                .build();
        AccountHandshakeHandler accountHandler = new AccountHandshakeHandler();
        ServerBootstrap bootstrap = new ServerBootstrap()
                .group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline()
                                .addLast(new HttpServerCodec())
                                .addLast(new HttpObjectAggregator(MAX_CONTENT_LENGTH))
                                .addLast(accountHandler)
                                .addLast(new WebSocketServerProtocolHandler(wsConfig))
                                .addLast(webSocketHandler);
                    }
                });
        try {
            serverChannel = bootstrap.bind(port).sync().channel();
            log.info("WebSocket 服务已启动，端口 {}，路径 {}", port, path);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            shutdownGroups();
            throw new IllegalStateException("WebSocket 服务启动被中断", e);
        } catch (RuntimeException e) {
            shutdownGroups();
            throw new IllegalStateException("WebSocket 服务启动失败，端口 " + port, e);
        }
    }

    @Override
    public synchronized void stop() {
        if (serverChannel == null) {
            return;
        }
        serverChannel.close().awaitUninterruptibly(5, TimeUnit.SECONDS);
        serverChannel = null;
        CHANNEL_GROUP.close().awaitUninterruptibly(5, TimeUnit.SECONDS);
        shutdownGroups();
        log.info("WebSocket 服务已停止");
    }

    @Override
    public synchronized boolean isRunning() {
        return serverChannel != null;
    }

    private void shutdownGroups() {
        if (bossGroup != null) {
            bossGroup.shutdownGracefully(0, 5, TimeUnit.SECONDS).awaitUninterruptibly();
            bossGroup = null;
        }
        if (workerGroup != null) {
            workerGroup.shutdownGracefully(0, 5, TimeUnit.SECONDS).awaitUninterruptibly();
            workerGroup = null;
        }
    }

    /**
     * 握手请求带 account 参数时，把账号记到通道属性上并登记到 getUserChanIdMap()，再交给握手处理
     */
    @ChannelHandler.Sharable
    private static final class AccountHandshakeHandler extends ChannelInboundHandlerAdapter {

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            if (msg instanceof FullHttpRequest) {
                FullHttpRequest request = (FullHttpRequest) msg;
                QueryStringDecoder decoder = new QueryStringDecoder(request.uri());
                List<String> accounts = decoder.parameters().get("account");
                if (accounts != null && !accounts.isEmpty() && !accounts.get(0).trim().isEmpty()) {
                    String account = accounts.get(0).trim();
                    Channel channel = ctx.channel();
                    channel.attr(ACCOUNT_KEY).set(account);
                    USER_CHAN_ID_MAP.computeIfAbsent(account, k -> ConcurrentHashMap.newKeySet()).add(channel.id());
                }
            }
            ctx.fireChannelRead(msg);
        }
    }
}
