// Stand-in for SlidingMenu's listener told when the menu closes (the callers name it l).
package com.jeremyfeinstein.slidingmenu.lib;

public interface l {
	void a();
}
