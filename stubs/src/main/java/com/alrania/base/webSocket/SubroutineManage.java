// Stand-in for the framework's SubroutineManage: the bean the WebSocket handler looks up for the
// monitored pages. The page each connection reports in its heartbeat is kept in
// NettyConfig.getSubroutineChanIdMap(), so this bean holds no state of its own.
package com.alrania.base.webSocket;

import org.springframework.stereotype.Component;

/**
 * 监控页面（子程序）连接管理
 */
@Component
public class SubroutineManage {
}
