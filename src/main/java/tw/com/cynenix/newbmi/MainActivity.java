/*
 * Computes a body mass index variant from height and weight as the user types, in metric (cm, kg)
 * or imperial (ft plus in, lbs) units. It shows the value, a category string and a suggested
 * weight range. Each of the three input fields has a text watcher that calls calcBMI on every
 * edit. The radio group listener switches units by relabelling, clearing the fields and toggling
 * the inches row. The activity also adds a banner ad to the main layout and requests an
 * interstitial that is shown once it finishes loading.
 */
package tw.com.cynenix.newbmi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class MainActivity extends Activity {
	EditText inputheight, inputheightin, inputweight;
	TextView newbmishow, resultshow, suggestshow, cmshow, kgshow, inshow;
	RadioGroup rgroup;
	RadioButton mRadio1, mRadio2;
	
	private AdView adView; // declare adView
	
	/**
	 * Picking either button empties all three inputs, so the height and weight watchers fire
	 * calcBMI, which does nothing while a field is empty. The previous BMI, result and suggestion
	 * texts stay on screen until new values are typed.
	 */
	private RadioGroup.OnCheckedChangeListener radiolistener = 
			new RadioGroup.OnCheckedChangeListener() 
	{
		public void onCheckedChanged(RadioGroup group, int checkedId) 
		{
			if (checkedId == mRadio1.getId()) 
			{
				cmshow.setText("cm");
				kgshow.setText("kg");
				inputheight.setText("");
				inputheightin.setText("");
				inputweight.setText("");
				inshow.setVisibility(View.GONE);
				inputheightin.setVisibility(View.GONE);
			}
			else if (checkedId == mRadio2.getId())
			{
				cmshow.setText("ft");
				kgshow.setText("lbs");
				inputheight.setText("");
				inputheightin.setText("");
				inputweight.setText("");
				inshow.setVisibility(View.VISIBLE);
				inputheightin.setVisibility(View.VISIBLE);
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {						
		super.onCreate(savedInstanceState);	
		// Must run before setContentView, since window features cannot be requested once content
		// has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		
		// Create the adView
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		
		LinearLayout layout = findViewById(R.id.mainLayout);
	      
		// The banner is appended after the children inflated from R.layout.main.
		layout.addView(adView);
		// Initiate a generic request to load it with an ad
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		
		AdRequest adRequestfull = new AdRequest.Builder().build();
		interstitial.loadAd(adRequestfull);
	    // Prepare an Interstitial Ad Listener
	    interstitial.setAdListener(new AdListener() {
	      // Shows the interstitial the moment it finishes loading, through displayInterstitial.
	      public void onAdLoaded() {
	        // Call displayInterstitial() function
	        displayInterstitial();
	      }
	    });	
	    
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            
        inputheight = findViewById(R.id.inputHeight);
        inputheightin = findViewById(R.id.inputHeightIn);
        inputweight = findViewById(R.id.inputWeight);
        
        rgroup = findViewById(R.id.radioGroup1);
        mRadio1 = findViewById(R.id.radiocm);
        mRadio2 = findViewById(R.id.radioinch);
                    
        newbmishow = findViewById(R.id.newbmi_tVSH);
        resultshow = findViewById(R.id.result_tVSH);
        suggestshow = findViewById(R.id.suggest_tVSH);
        cmshow = findViewById(R.id.cm_tV);
        kgshow = findViewById(R.id.kg_tV);
        inshow = findViewById(R.id.in_tV);
        
        // Starts with the inches row hidden, matching the metric branch of radiolistener.
        inshow.setVisibility(View.GONE);
        inputheightin.setVisibility(View.GONE);
        
        inputheight.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s) {
				
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			// Fires on every keystroke, including deletions that empty the field; calcBMI's own
			// empty check covers that case.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
	    		calcBMI();
			}    	
        });
        
        inputweight.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s) {
				
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
	    		calcBMI();
			}    	
        });
        
        inputheightin.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
	    		// A cleared field waits for the next digit; writing "0" there would put it after.
	    		if (s.length() != 0)
	    		{
	    			calcBMI();
	    		}
			}
        });
                     
        rgroup.setOnCheckedChangeListener(radiolistener);        
	}    
          
    //新BMI計算
    //公制：BMI=1.3X體重(kg)/身高(公尺)的2.5次方
    //英制：BMI=5734X體重(lbs)/身高(英寸)的2.5次方
    public void calcBMI()
    {
    	// Height and weight are both required, and with either empty nothing on screen changes.
    	// The inches field is left out of this check because the imperial branch fills it in.
    	if(inputheight.getText().length()!=0 && inputweight.getText().length()!=0)
		{	
    		DecimalFormat nf = new DecimalFormat("0.00");
    		DecimalFormat nf2 = new DecimalFormat("0.0");
    		
    		double height,weight,newBMI,minweight,maxweight;
    		
    		//Use index of radiogroup
    		int radioButtonID = rgroup.getCheckedRadioButtonId();
    		View radioButton = rgroup.findViewById(radioButtonID);
    		// Units are chosen by the checked button's position in the group, not its ID: index 0
    		// takes the metric branch and every other index takes the imperial one.
    		int idx = rgroup.indexOfChild(radioButton);
    		
    		//單位為公分,公斤 
    		if(idx == 0)
    		{
    			height = Double.parseDouble(inputheight.getText().toString())/100;//轉換成公尺 			
    			weight = Double.parseDouble(inputweight.getText().toString());
    			// Centimetres become metres first. For example, 170 cm and 65 kg give 1.7^2.5 ≈
    			// 3.768, so 1.3*65/3.768 ≈ 22.43.
    			newBMI = 1.3*weight/Math.pow(height,2.5);
    			
    			//Suggest
    			minweight = 18.5*Math.pow(height,2.5)/1.3;
    			// Solving the formula for weight at 18.5 and 23 gives the bounds of the result_2
    			// band. For 1.70 m that is 53.62~66.67 kg.
    			maxweight = 23.0*Math.pow(height,2.5)/1.3;
    			suggestshow.setText(nf.format(minweight)+"~"+nf.format(maxweight)+" kg");
    		}
    		else
    		{
    			//單位為英尺,英寸,英磅
    			if(inputheightin.getText().length()==0)
    			{
    				// An empty inches field counts as 0 inches and is written back. Its watcher
    				// then re-enters calcBMI once, with "0" in place.
    				inputheightin.setText("0");   			
    			}
    			// Feet are converted to inches and the inches are added. For example, 5 ft 7 in
    			// gives 67 and 67^2.5 ≈ 36744, so 150 lbs yields 5734*150/36744 ≈ 23.41, which
    			// falls in the result_3 band.
    			height = Double.parseDouble(inputheight.getText().toString())*12
    			+Double.parseDouble(inputheightin.getText().toString());
    			weight = Double.parseDouble(inputweight.getText().toString());
    			newBMI = 5734*weight/Math.pow(height,2.5);
    			
    			//Suggest
    			minweight = 18.5*Math.pow(height,2.5)/5734.0;
    			maxweight = 23.0*Math.pow(height,2.5)/5734.0;
    			suggestshow.setText(nf2.format(minweight)+"~"+nf2.format(maxweight)+" lbs");
    		}
    		    		
    		// A zero total height would give an infinite BMI. In that case the BMI and result
    		// labels keep their earlier text, while the suggestion has already been set to a zero
    		// range above.
    		if (height==0)
    		{
    			//Do nothing..
    		}
    		else
    		{
    			newbmishow.setText(nf.format(newBMI));
    			// Bands are checked in order and each boundary belongs to the higher band, so
    			// exactly 23 gives result_3 and exactly 30 gives result_5.
    			if(newBMI < 18.5)
                {
        			resultshow.setText(getResources().getString(R.string.result_1));
                }
                else if(newBMI >= 18.5 && newBMI < 23)
                {
        			resultshow.setText(getResources().getString(R.string.result_2));
                }
                else if(newBMI >= 23 && newBMI < 25)
                {
        			resultshow.setText(getResources().getString(R.string.result_3));
            	}
                else if(newBMI >= 25 && newBMI < 30)
            	{
            		resultshow.setText(getResources().getString(R.string.result_4));
            	}
                else if(newBMI >= 30)
                {
        			resultshow.setText(getResources().getString(R.string.result_5));
           	}
    		}   		
		}
    	
    } 
        
    protected boolean isRouteDisplayed() {
    return false;
    }
    
    @Override
    public void onPause() {
    	// Pauses the banner before the activity itself pauses. onResume mirrors this by resuming
    	// the banner after super, and onDestroy releases it before super.
    	adView.pause();
    	super.onPause();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	adView.resume();
    }
    
    @Override
    public void onDestroy() {
    	adView.destroy();
    	super.onDestroy();
    }
    
    //Display interstitial part  
    //Declare the interstitial object
    private InterstitialAd interstitial;

  //Check if display or not
  	public void displayInterstitial() {
	    // show() runs only with a loaded ad; this method is called from the onAdLoaded callback
	    // set up in onCreate.
	    if (interstitial.isLoaded()) {
	    	
	      interstitial.show();
	     
	     }
  	}
}
