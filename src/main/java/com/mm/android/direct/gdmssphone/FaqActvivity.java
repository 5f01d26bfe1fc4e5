/*
 * Shows a scrolling list of FAQ question-and-answer pairs loaded from two string-array resources,
 * and opens it at an entry chosen from the launching intent. onCreate resolves the start index
 * first, then builds the title bar, fills items and finally attaches the adapter, which reads
 * items and inflater for each row. An error code in the "code" extra is mapped to an index, while
 * a "directP" extra overrides it directly. The back image in the title bar closes the screen, and
 * the right image starts a feedback web page.
 */
package com.mm.android.direct.gdmssphone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ids.ViewIds;
import app.layoutids.ArrayResources;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

public class FaqActvivity extends BaseActivity{
    private ListView listView;
    private LayoutInflater inflater;
    private List<FaqItem> items;
    /**
     * The row index the list is first scrolled to; it is 2 when no code is given.
     */
    private int initialPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.preview_faq);
        
        inflater = LayoutInflater.from(this);
        
        // -1 marks a missing extra, and directP uses the same sentinel, so a caller cannot pass -1
        // as a real value.
        final int code = getIntent().getIntExtra("code", -1);
        LogHelper.i("info", "code="+code, null);
        if (code != -1) {
            initialPosition = convertCodeToPosition(code);
            LogHelper.i("info", "postion="+initialPosition, null);
        } else {
            initialPosition = 2;
        }
        final int directP = getIntent().getIntExtra("directP", -1);
        // directP wins over code when both are present; for example, a code giving row 3 together
        // with directP 5 opens row 5.
        if (directP != -1) {
            initialPosition = directP;
        }
        
        initTitle();
        // initData must run before setupListView, because FaqAdapter reads items and would
        // otherwise hit a null list.
        initData();
        setupListView();
    }
    
    // Maps an error code to the index of the FAQ entry that explains it
    private int convertCodeToPosition(int code) {
    	// Several codes share one row, and any unlisted code falls to row 2, the same as the start
    	// value; for example, -2147483544 gives 1 and 0 gives 2.
    	int position = 2;
    	switch (code) {
		case -2147483624:
		case -2147483569:
		case -2147483531:
		case -2147483136:
		case -2147483548:
		case -2147483547:
		case -2147483545:
			position = 0;
			break;
		case -2147483544:
			position = 1;
			break;
		case -2147483538:
			position = 3;
			break;
		case -2147483542:
			position = 4;
			break;
		case -2147483269:
		case -2147483543:
			position = 12;
			break;
		case -2147483623:
			position = 13;
			break;

		default:
			position = 2;
			break;
		}
    	return position;
    }
    
    private void setupListView() {
        listView = (ListView) findViewById(ViewIds.list);
        listView.setAdapter(new FaqAdapter());
        // setSelection jumps straight to the row, and smoothScrollToPosition then animates towards
        // it.
        listView.setSelection(initialPosition);
        listView.smoothScrollToPosition(initialPosition);
    }
    
    private void initData() {
    	items = new ArrayList<FaqItem>();
        String[] questions = getResources().getStringArray(ArrayResources.question);
        String[] answers = getResources().getStringArray(ArrayResources.answer);
        // Questions and answers pair by index. answers must have at least as many entries as
        // questions, or answers[i] throws ArrayIndexOutOfBoundsException; any extra answers are
        // ignored.
        for (int i=0; i<questions.length; i++) {
        	FaqItem item = new FaqItem();
        	item.question=questions[i];
        	item.answer = answers[i];
        	items.add(item);
        }
    }
    
    private void initTitle() {
        ImageView leftImageButton = (ImageView) findViewById(ViewIds.title_left_image);
        ImageView rightImageButton = (ImageView) findViewById(ViewIds.title_right_image);
        TextView title_center = (TextView) findViewById(ViewIds.title_center);
        leftImageButton.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        rightImageButton.setBackgroundResource(DrawableRes2.common_nav_feedback);
        rightImageButton.setVisibility(View.INVISIBLE);
        rightImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                // Chinese-language locales get the feedback page with a language parameter, and
                // all other locales get the plain page.
                if (Locale.getDefault().getLanguage().equals("zh")) {
                    url = "https://app.example/feedback/feedback.jsp?lang=cn";
                } else {
                    url = "https://app.example/feedback/feedback.jsp";
                }
                Intent intent = new Intent();
                intent.putExtra("URL", url);
                intent.putExtra("title_center", StringResourceIds.fun_feedback);
                intent.setClass(FaqActvivity.this, CommonWebViewActivity.class);
                // Request code 1 is passed so that a result can come back to this activity.
                goToActivityForResult(intent, 1);
            }
        });
        
        leftImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        title_center.setText(StringResourceIds.help_new);
    }


    private static class FaqItem{
    	String question;
    	String answer;
    }
    
    /**
     * Inner rather than static, because it reads the activity's items and inflater.
     */
    class FaqAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size(); 
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated and its views are cached in a ViewHolder
            // tag only when the list has no row to reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(LayoutIds.preview_faqitem, null);
                holder.questionView = (TextView) convertView.findViewById(ViewIds.question);
                holder.answerView = (TextView) convertView.findViewById(ViewIds.answer);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.questionView.setText(items.get(position).question);
            holder.answerView.setText(items.get(position).answer);
            return convertView;
        }
    }
    
    static class ViewHolder {
        TextView questionView;
        TextView answerView;
    }
}
