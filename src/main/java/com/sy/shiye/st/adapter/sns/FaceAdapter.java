/*
 * Supplies one page of a face picker grid. Each cell shows an icon and a label taken from a
 * String[] entry of the shared face list, at the page index times eight plus the cell position.
 * The inflater and a cell height of a quarter of the screen width are fixed in the constructor and
 * reused for every cell.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public class FaceAdapter extends BaseAdapter {
	private List faceList;
	private LayoutInflater inflater;
	private RelativeLayout.LayoutParams params;
	private int currentPager;

	public FaceAdapter(BaseActivity index, List faceList,int current) {
		this.inflater = LayoutInflater.from(index);
		this.faceList = faceList;
		currentPager = current;
		this.params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, index.screenWidth / 4);
	}
	
	@Override
	public int getCount() {
	    // Every page holds eight cells except page 2, which holds 20 - 2*8 = 4.
	    if(currentPager!=2){
	        return 8;
	    }
        return 20-currentPager*8;
	}

	@Override
	public Object getItem(int position) {
		return faceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder holder = null;
		if (convertView == null) {
			holder = new FaceViewHolder(this);
			convertView = inflater.inflate(R.layout.item_biaoqing, null,false);
			holder.icon = (ImageView) convertView.findViewById(R.id.face_item_icon);
			holder.label = (TextView) convertView.findViewById(R.id.face_item_label);
			// Entry field 0 is parsed as a drawable id and field 2 is the label; for page 1, cell
			// 3 this reads entry 1*8+3 = 11. A non-numeric id or a list that is too short only
			// prints the error, and the cell stays without an image or label.
			try{
				((ImageView) holder.icon).setImageResource(Integer.parseInt(((String[]) faceList.get(currentPager*8+position))[0]));
				((TextView) holder.label).setText(((String[]) faceList.get(currentPager*8+position))[2]);
			}catch(Exception e){
				e.printStackTrace();
			}
			holder.icon.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (FaceViewHolder) convertView.getTag();
		}
		
		return convertView;
	}
}
