// Stand-in for SlidingMenu's listener told when a menu has opened (the callers name it o).
package com.jeremyfeinstein.slidingmenu.lib;

public interface o {
	void a();
}
