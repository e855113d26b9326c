/*
 * Turns a JSON cost breakdown into a step chart of how income falls through costs to operating
 * profit, and draws it on the owner's board. parseCostData runs on a worker thread: it reads the
 * bounds and the first costList record, rescales every amount by one divisor, and stores labels,
 * running balances and top labels on the owner. It then returns seven pile-bar arrays.
 * onPostExecute runs on the main thread and reads those owner fields. It adds six short connector
 * lines at the running balances, sets the Y range from DivisionGetter, adds the bars, shows the
 * board and messages the handler. A null result skips all of this.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw AsyncTask: the params are Object..., and the result is either a List of DataPileBar[] or
 * null.
 */
final class IncomeDataTask extends AsyncTask{

	private final BaseActivity activity;
	private final Handler handler;
	
	/**
	 * The two phases share their data through the owner's fields, so the owner must be the same
	 * view whose board is later drawn on.
	 */
	IncomeDataTask(IncomeChartView owner,BaseActivity activity,Handler handler){
		this.owner=owner;
		this.activity=activity;
		this.handler=handler;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// The cast works only because the caller passes a String[] as the whole varargs array, as
		// IncomeChartView does with new String[]{json}.
		return this.parseCostData((String[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Null means the JSON or a bound failed to parse or costList was empty. Then nothing is
		// drawn, the board stays hidden and the handler gets no message.
		List dataPile=(List)result;
		super.onPostExecute(dataPile);
		// Every read below assumes parseCostData filled labels, topLabels and values, which it
		// does on each path that returns a non-null list.
		if(dataPile!=null){
			BaseBoard board=this.owner.board;
			
			//左侧文字说明
			String yAxisName = "金额";
			// The unit text from splitAmountWithUnit is added in parentheses after the axis title.
			// With an empty unit the title stays bare.
			if(!CommonUtils.isEmpty(this.owner.unit))
				yAxisName=yAxisName+"("+this.owner.unit+")";
			//底部文字说明
			List labels=this.owner.labels;
			//获取主题
			int theme = this.owner.themeMode;
			ChartUtils.applyDefaultBoardStyle(this.activity, board, 8, yAxisName, "", "", labels);
			
				// Sizes are multiplied by AppConfig.getThirdScreenWidth() so text, padding and
				// line widths follow the screen width.
				this.owner.board.setxLabelTxtSize(25*AppConfig.getThirdScreenWidth());
				
				PileBarChart bar = new PileBarChart();
				bar.setDatasets(dataPile);
				bar.setBarMinPadding(50*AppConfig.getThirdScreenWidth());
				bar.setTopLabels(this.owner.topLabels);
				bar.getLabelPaint().setTextSize(30*AppConfig.getThirdScreenWidth());
				double d=0;
				
				// values holds six running balances in this order: income, then the balance after
				// cost and tax, selling, management and finance costs, then operating profit.
				// parseCostData always adds all six, so get(0) to get(5) are in range.
				d=(Double)this.owner.values.get(0);
				
				
				LineChart lineChart0 = new LineChart();
				List line0 = new ArrayList();
				line0.add(new DataPoint("",(float)1.2,(float)d,2));
				line0.add(new DataPoint("",(float)1.8,(float)d,2));
				lineChart0.setDataSets(line0);
				lineChart0.setLineColor(ChartUtils.getSkinColorId(this.activity,"_tz_bar2"));
				lineChart0.setLineWidth(2*AppConfig.getThirdScreenWidth());
				
				d=(Double)this.owner.values.get(1);
				
				LineChart lineChart1 = new LineChart();
				List line1 = new ArrayList();
				line1.add(new DataPoint("",(float)2.2,(float)d,2));
				line1.add(new DataPoint("",(float)2.8,(float)d,2));
				lineChart1.setLineColor(ChartUtils.getSkinColorId(this.activity,"_tz_bar2"));
				lineChart1.setDataSets(line1);
				lineChart1.setLineWidth(2*AppConfig.getThirdScreenWidth());
				
				d=(Double)this.owner.values.get(2);
				
				LineChart lineChart2 = new LineChart();
				List line2 = new ArrayList();
				line2.add(new DataPoint("",(float)3.2,(float)d,2));
				line2.add(new DataPoint("",(float)3.8,(float)d,2));
				lineChart2.setLineColor(ChartUtils.getSkinColorId(this.activity,"_tz_bar2"));
				lineChart2.setDataSets(line2);
				lineChart2.setLineWidth(2*AppConfig.getThirdScreenWidth());
				
				d=(Double)this.owner.values.get(3);
				LineChart lineChart3 = new LineChart();
				List line3 = new ArrayList();
				line3.add(new DataPoint("",(float)4.2,(float)d,2));
				line3.add(new DataPoint("",(float)4.8,(float)d,2));
				lineChart3.setLineColor(ChartUtils.getSkinColorId(this.activity,"_tz_bar2"));
				lineChart3.setDataSets(line3);
				lineChart3.setLineWidth(2*AppConfig.getThirdScreenWidth());
				
				d=(Double)this.owner.values.get(4);
				LineChart lineChart4 = new LineChart();
				List line4 = new ArrayList();
				line4.add(new DataPoint("",(float)5.2,(float)d,2));
				line4.add(new DataPoint("",(float)5.8,(float)d,2));
				lineChart4.setLineColor(ChartUtils.getSkinColorId(this.activity,"_tz_bar2"));
				lineChart4.setDataSets(line4);
				lineChart4.setLineWidth(2*AppConfig.getThirdScreenWidth());
				
				d=(Double)this.owner.values.get(5);
				LineChart lineChart5 = new LineChart();
				List line5 = new ArrayList();
				line5.add(new DataPoint("",(float)6.2,(float)d,2));
				line5.add(new DataPoint("",(float)6.8,(float)d,2));
				lineChart5.setLineColor(ChartUtils.getSkinColorId(this.activity,"_tz_bar2"));
				lineChart5.setDataSets(line5);
				lineChart5.setLineWidth(2*AppConfig.getThirdScreenWidth());
				
				
				this.owner.board.addChart(lineChart0, 0);
				this.owner.board.addChart(lineChart1, 0);
				this.owner.board.addChart(lineChart2, 0);
				this.owner.board.addChart(lineChart3, 0);
				this.owner.board.addChart(lineChart4, 0);
				this.owner.board.addChart(lineChart5, 0);
				
				//获取分组方法
				List nums;
				// A positive minCost is not used as the lower bound; 0 is passed instead.
				if(this.owner.minCost>0){
					nums = DivisionGetter.getDivision(this.owner.maxCost, 0, "");
				}else{
					nums = DivisionGetter.getDivision(this.owner.maxCost, this.owner.minCost, "");
				}
				// Headroom above the top division is 40% when the range goes below zero and 10%
				// otherwise. A top division of 120 gives a max of 168 or 132. The first division
				// becomes the axis minimum.
				if(nums!=null&&nums.size()!=0){
					if(this.owner.minCost<0){
						this.owner.board.setLeftYAxisMax((float)(((DataTxtLabel)nums.get(nums.size()-1)).getValue()*1.4));
					}else{
						this.owner.board.setLeftYAxisMax((float)(((DataTxtLabel)nums.get(nums.size()-1)).getValue()*1.1));
					}
					this.owner.board.setLeftYAxisMin(((DataTxtLabel)nums.get(0)).getValue());
				}
				//左边的Y轴label赋值
				this.owner.board.setLeftYTextLabel(nums);
				// For a negative range, an empty-text label at 0 and a wide line from
				// ChartUtils.createWideLine are added to mark the zero level.
				if(this.owner.minCost<0){
					this.owner.board.getLeftYTextLabel().add(new DataTxtLabel(0,""));
					LineChart line = ChartUtils.createWideLine(8,this.activity);
					this.owner.board.addChart(line, 0);
				}
				
				//设置底部文字的颜色
				if(this.owner.themeMode==1){
					bar.setLabelColor(this.activity.getResources().getColor(R.color.myGrey));
					bar.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.myGrey));
				}else{
					bar.setLabelColor(this.activity.getResources().getColor(R.color.white));
					bar.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.myWhite));
				}
				
				// The eight split segments match the 8 passed to applyDefaultBoardStyle above.
				this.owner.board.setSplitLenght(8);//设置分割段的数量
				
				this.owner.board.setBottompadding(60*AppConfig.getThirdScreenWidth());
				// The board was hidden in IncomeChartView's constructor and appears only here,
				// after all charts and axis settings are in place.
				this.owner.board.setVisibility(View.VISIBLE);
	            this.owner.board.addChart(bar, 0);
				this.owner.board.postInvalidate();
				// The handler hears only of success. A null result sends no message.
				this.handler.sendEmptyMessage(0);
				this.owner.sourceText.setText(this.owner.source);
		}		
	}

	/**
	 * Returns null on invalid JSON, on an unparsable bound or on an empty costList. Otherwise it
	 * returns a seven-entry list. Owner fields are written as parsing goes, so some may already be
	 * set when null is returned.
	 */
	private List parseCostData(String... params) {
		try {
			JSONObject main = new JSONObject(params[0]);
				
				try {
					// maxCost is parsed first. If either bound throws, nothing is drawn.
					this.owner.maxCost = Double.parseDouble(JsonHelper.getStringOrEmpty(main, "maxCost"));
					this.owner.minCost = Double.parseDouble(JsonHelper.getStringOrEmpty(main, "minCost"));
					this.owner.source=JsonHelper.getStringOrEmpty(main, "source");
				} catch (Exception e) {
					
					e.printStackTrace();
					return null;
				}
				
				// Each key maps to the same name. Only the first record is used below.
				List  lst = JsonListMapper.toMapList(
						new String[]{"income","sellCost","manageCost","financeCost","businessProfit","costAndTax","otherIncome","reportTime"}, 
						new String[]{"income","sellCost","manageCost","financeCost" ,"businessProfit","costAndTax","otherIncome","reportTime"},
						JsonHelper.getJsonArray(main, "costList"));
				if(lst!=null&&lst.size()!=0){
					this.owner.labels=new ArrayList();
					this.owner.topLabels=new ArrayList();
					this.owner.values=new ArrayList();
					List dataPile = new ArrayList();
					HashMap costmap = (HashMap) lst.get(0);
					String[] fieldTxts={"收入","成本及营业税金","销售费用","管理费用","财务费用","投资收益及其他影响项","营业利润"};
					// Bottom labels are keyed 1 to 7, matching the DataPileBar keys built below
					// and the connector positions in onPostExecute.
					for(int i=0;i<7;i++){
						DataTxtLabel label =  new DataTxtLabel(i+1,fieldTxts[i]);
						this.owner.labels.add(label);

					}
					// The returned strings are the scaled max, the scaled min, the unit text and
					// the divisor. Every amount below is divided by that divisor, so bars, lines
					// and labels share one scale.
					String[] splitResult=ChartUtils.splitAmountWithUnit(this.owner.maxCost, this.owner.minCost);
					double unit=Double.parseDouble(splitResult[3]);
					this.owner.maxCost=Double.parseDouble(splitResult[0]);
					this.owner.minCost=Double.parseDouble(splitResult[1]);
					this.owner.unit=splitResult[2];
					// A missing or empty field counts as 0. A non-numeric one throws
					// NumberFormatException, which the JSONException catch does not handle.
					double income=0,costAndTax=0,financeCost=0,manageCost=0,sellCost=0,businessProfit=0,otherIncome=0;
					
					if(!CommonUtils.isEmpty((String) costmap.get("income"))){
						income=Double.parseDouble((String) costmap.get("income"));
					}
					if(!CommonUtils.isEmpty((String) costmap.get("businessProfit"))){
						businessProfit=Double.parseDouble((String) costmap.get("businessProfit"));
					}
					if(!CommonUtils.isEmpty((String) costmap.get("costAndTax"))){
						costAndTax=Double.parseDouble((String) costmap.get("costAndTax"));
					}
					if(!CommonUtils.isEmpty((String) costmap.get("otherIncome"))){
						otherIncome=Double.parseDouble((String) costmap.get("otherIncome"));
					}
					if(!CommonUtils.isEmpty((String) costmap.get("sellCost"))){
						sellCost=Double.parseDouble((String) costmap.get("sellCost"));
					}
				
					if(!CommonUtils.isEmpty((String) costmap.get("manageCost"))){
						manageCost=Double.parseDouble((String) costmap.get("manageCost"));
					}
					if(!CommonUtils.isEmpty((String) costmap.get("financeCost"))){
						financeCost=Double.parseDouble((String) costmap.get("financeCost"));
					}
					
					//下面分别是各部分数据比例计算方式
					/**财务费用大于等于0*/
					if(financeCost>=0){
						this.owner.minCost=((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)
								-Math.abs(manageCost)-Math.abs(financeCost)))/unit;
						if(otherIncome<=0){
							this.owner.minCost=((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)
								-Math.abs(manageCost)-Math.abs(financeCost)-Math.abs(otherIncome)))/unit;
						}
							
					}else{
						/**财务费用小于0*/
						this.owner.minCost=((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)
								-Math.abs(manageCost)))/unit;
						// A negative financeCost adds back to the balance, so the low point comes
						// before it: income minus three costs. A negative otherIncome can pull the
						// later balance lower, and the smaller of the two is kept.
						if(otherIncome<0){
							this.owner.minCost=Math.min(this.owner.minCost,((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)
									-Math.abs(manageCost)+Math.abs(financeCost)-Math.abs(otherIncome)))/unit);
						}
					}
					// A positive low point is clamped to 0 so the range always reaches zero. In
					// the example, 22 becomes 0.
					if(this.owner.minCost>0) {
						this.owner.minCost=0;
					}
					// orgValue is the first division of the rescaled range. It is added to every
					// bar's second entry.
					DataTxtLabel orgDtl=(DataTxtLabel)DivisionGetter.getDivision(this.owner.maxCost, this.owner.minCost, "").get(0);
					float orgValue=orgDtl.getValue();
					
					DataPileBar[] data1;
					data1=new DataPileBar[1];//收入
					// Each bar's first entry is the running balance after its item, or 0 for
					// income. Its second entry is the item's absolute size plus orgValue. Both use
					// red and the skin colour.
					DataPileBar dpb1=new DataPileBar(1,
							new float[]{0.0F,(float) Math.abs(income/unit)+orgValue},
							new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
					// Each step adds its running balance to values. The connector lines in
					// onPostExecute read these.
					this.owner.values.add(Math.abs(income/unit));
					data1[0]=dpb1;
					
					DataPileBar[] ctData;
					ctData=new DataPileBar[1];//成本及营业税金
					DataPileBar dpb2=new DataPileBar(2,
							new float[]{(float) ((Math.abs(income)-Math.abs(costAndTax))/unit),
							(float)Math.abs(costAndTax/unit)+orgValue},
							new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
					this.owner.values.add((Math.abs(income)-Math.abs(costAndTax))/unit);
					ctData[0]=dpb2;
					
					DataPileBar[] sellCostData;
					sellCostData=new DataPileBar[1];//销售费用
					DataPileBar dpb3=new DataPileBar(3,
							new float[]{(float) ((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost))/unit),
							(float)(Math.abs(sellCost)/unit)+orgValue},
							new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
					this.owner.values.add((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost))/unit);
					sellCostData[0]=dpb3;
					
					DataPileBar[] manageCostData;
					manageCostData=new DataPileBar[1];//管理费用
					DataPileBar dpb4=new DataPileBar(4,
							new float[]{(float) ((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)
									-Math.abs(manageCost))/unit),
							(float)(Math.abs(manageCost)/unit+orgValue)},
							new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
					this.owner.values.add((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)-Math.abs(manageCost))/unit);
					manageCostData[0]=dpb4;
					
					DataPileBar[] financeCostData;
					financeCostData=new DataPileBar[1];//财务费用
					DataPileBar dpb5;
					// A non-negative financeCost lowers the balance and a negative one raises it.
					// With a balance of 25, finance 3 gives 22 and finance -3 gives 28.
					if(financeCost>=0){
						dpb5=new DataPileBar(5,
							new float[]{(float) ((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)
									-Math.abs(manageCost)-Math.abs(financeCost))/unit),
							(float)(Math.abs(financeCost)/unit+orgValue)},
							new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
						this.owner.values.add((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)-Math.abs(manageCost)-Math.abs(financeCost))/unit);
					}else{
						dpb5=new DataPileBar(5,
								new float[]{(float) ((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)
										-Math.abs(manageCost))/unit),
								(float)(Math.abs(financeCost)/unit+orgValue)},
								new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
						this.owner.values.add((Math.abs(income)-Math.abs(costAndTax)-Math.abs(sellCost)-Math.abs(manageCost)+Math.abs(financeCost))/unit);
					}
					financeCostData[0]=dpb5;
					
					DataPileBar[] otherIncomeData;
					otherIncomeData=new DataPileBar[1];//投资收益及其他影响项
					DataPileBar dpb6;
					// otherIncome adds nothing to values. Its bar starts from values' last entry,
					// the balance after financeCost, lowered by |otherIncome|/unit when
					// otherIncome is negative. A balance of 22 with otherIncome -2 gives a base of
					// 20.
					if(otherIncome<0){
						dpb6=new DataPileBar(6,
							new float[]{(float) (((Double)this.owner.values.get(this.owner.values.size()-1)).doubleValue()-
									Math.abs(otherIncome)/unit),
							(float)(Math.abs(otherIncome)/unit+orgValue)},
							new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
					}else{
						dpb6=new DataPileBar(6,
								new float[]{((Double)this.owner.values.get(this.owner.values.size()-1)).floatValue(),
								(float)(Math.abs(otherIncome)/unit+orgValue)},
								new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
					}
					otherIncomeData[0]=dpb6;
					
					DataPileBar[] businessProfitData;
					businessProfitData=new DataPileBar[1];//营业利润
					DataPileBar dpb7;
					// When the first division is negative, the profit bar's first entry is the
					// signed profit; otherwise it is 0.
					if(orgValue<0){
						dpb7=new DataPileBar(7,
							new float[]{(float) ((businessProfit/unit)),
							(float)(Math.abs(businessProfit/unit)+orgValue)},
							new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
					}else{
						dpb7=new DataPileBar(7,
								new float[]{(float) 0,
								(float)(Math.abs(businessProfit/unit)+orgValue)},
								new int[]{this.activity.getResources().getColor(R.color.myRed),ChartUtils.getSkinColorId(this.activity,"_tz_bar1")},"");
					}
					this.owner.values.add((businessProfit/unit));
					businessProfitData[0]=dpb7;
					
					
					// The arrays are added in the same order as the bottom labels, one array per
					// key 1 to 7.
					dataPile.add(data1);
					dataPile.add(ctData);
					dataPile.add(sellCostData);
					dataPile.add(manageCostData);
					dataPile.add(financeCostData);
					dataPile.add(otherIncomeData);
					dataPile.add(businessProfitData);
					// The first five top labels sit at the income height and the last two at the
					// profit height. Each text is the item's absolute amount in the rescaled unit,
					// rounded by DecimalRounding.toOneDecimalString.
					this.owner.topLabels.add(new DataTxtLabel((float)(income/unit),DecimalRounding.toOneDecimalString(Math.abs(income)/unit)));
					this.owner.topLabels.add(new DataTxtLabel((float)(income/unit),DecimalRounding.toOneDecimalString(Math.abs(costAndTax)/unit)));
					this.owner.topLabels.add(new DataTxtLabel((float)(income/unit),DecimalRounding.toOneDecimalString(Math.abs(sellCost)/unit)));
					this.owner.topLabels.add(new DataTxtLabel((float)(income/unit),DecimalRounding.toOneDecimalString(Math.abs(manageCost)/unit)));
					this.owner.topLabels.add(new DataTxtLabel((float)(income/unit),DecimalRounding.toOneDecimalString(Math.abs(financeCost)/unit)));
					this.owner.topLabels.add(new DataTxtLabel((float)(businessProfit/unit),DecimalRounding.toOneDecimalString(Math.abs(otherIncome)/unit)));
					this.owner.topLabels.add(new DataTxtLabel((float)(businessProfit/unit),DecimalRounding.toOneDecimalString(Math.abs(businessProfit)/unit)));
					return dataPile;
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Set once in the constructor. Both the background phase and the main-thread phase read and
	 * write through it.
	 */
	private IncomeChartView owner;
}
