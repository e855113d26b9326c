package com.sy.shiye.st.view.popup;

public class StockSelectView {
}
