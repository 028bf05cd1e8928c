/*
 * Runs a one-pick bonus screen that adds a random credit award to a stored total. onCreate reads
 * the saved total from the private "Scores" file and wires ten buttons. The first tap on any of
 * them calls randomGeneration for an index from 1 to 10. flashImage then plays that index's win
 * animation, adds its credits, rewrites the file and posts a stop 2 s later.
 * stopWinningFrameAnimation clears the animation and posts back() 1 s after that, and finish
 * returns RESULT_OK to the caller. The isSelected flag, shared by all ten listeners, limits each
 * activity instance to a single pick.
 */
package com.ixlerex.NatureSlot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

public class TreasureHuntActivity extends Activity
{
	/**
	 * Created on the UI thread with the activity, so the delayed stop and close runnables posted
	 * to it run on the main thread, where the views may be changed.
	 */
	private Handler mHandler = new Handler();
	/**
	 * The views flashAnimation1 to flashAnimation10 match indexes 1 to 10 in flashImage and
	 * stopWinningFrameAnimation. Each one carries a frame-animation background only while its win
	 * is playing.
	 */
	ImageView flashAnimation1;
	ImageView flashAnimation2;
	ImageView flashAnimation3;
	ImageView flashAnimation4;
	ImageView flashAnimation5;
	ImageView flashAnimation6;
    ImageView flashAnimation7;
    ImageView flashAnimation8;
    ImageView flashAnimation9;
    ImageView flashAnimation10;
    ImageView stView;
    
    ImageButton st1Button;
    ImageButton st2Button;
    ImageButton st3Button;
    ImageButton st4Button;
    ImageButton st5Button;
    ImageButton st6Button;
    ImageButton st7Button;
    ImageButton st8Button;
    ImageButton st9Button;
    ImageButton st10Button;
    ImageButton backButton;
    /**
     * Starts false in onCreate and becomes true after the first pick. Every button listener checks
     * it, so later taps do nothing for the rest of this activity instance.
     */
    boolean  isSelected;
    
    /**
     * Holds the running credit total, loaded from "Scores" in onCreate and raised by flashImage.
     * It stays 0 when the file is missing, unreadable or not a number.
     */
    int  totalCreditsEarned;
    
	/**
	 * Static, so it is shared across instances and keeps the display width from the most recent
	 * onCreate.
	 */
	private static int width;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		System.gc();
		// Window features must be requested before setContentView, or the framework throws; that
		// is why this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// The layout must define ids s1 to s10 and st1 to st10. Otherwise findViewById returns
		// null and the setOnClickListener calls below throw a NullPointerException.
		setContentView(R.layout.treasure_hunt);
		WindowManager wm = 
			      (WindowManager) getSystemService(WINDOW_SERVICE);
			    Display display = wm.getDefaultDisplay();
			    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
			    width = display.getWidth();
			    
			    try
			    {
			    	// getFileStreamPath resolves the same private file that openFileInput and
			    	// openFileOutput use. Checking exists() skips the read on first run instead of
			    	// raising FileNotFoundException.
			    	File scoresFile = getFileStreamPath("Scores");
			   	     if(scoresFile.exists())
			   	    {
			   		     BufferedReader in = new BufferedReader
			                 (new InputStreamReader(openFileInput("Scores")));
			 	    	    String line = null;
			 	    	    // Lines are joined with no separator. flashImage writes a single
			 	    	    // Integer.toString value, so the joined text is just that number, for
			 	    	    // example "1350".
			 	    	    StringBuffer buf = new StringBuffer();
			 	    	    while (( line = in.readLine()) != null) 
			 	    	    {
			 	    	        	buf.append(line);
			 	    	    }
			 	    	    in.close();
			 	    	    try
			 	    	    {
			 	    	    	// If parsing fails, the total keeps its default of 0. The next win
			 	    	    	// then overwrites the file with only that win's credits, for
			 	    	    	// example "400" for index 2.
			 	    	    	totalCreditsEarned = Integer.parseInt(buf.toString());
			 	    	    }
			 	    	    catch(NumberFormatException nfe)
			 	    	    {
			 	    	       System.out.println("Could not parse " + nfe);
			 	    	    }
			   	    }
			 	}
			    catch(Exception ex)
			 	{
			 		ex.printStackTrace();
			 	}
			    
	        flashAnimation1 = (ImageView)findViewById(R.id.s1);
	        flashAnimation2 = (ImageView)findViewById(R.id.s2);
	        flashAnimation3 = (ImageView)findViewById(R.id.s3);
	        flashAnimation4 = (ImageView)findViewById(R.id.s4);
	        flashAnimation5 = (ImageView)findViewById(R.id.s5);
	        flashAnimation6 = (ImageView)findViewById(R.id.s6);
	        flashAnimation7 = (ImageView)findViewById(R.id.s7);
	        flashAnimation8 = (ImageView)findViewById(R.id.s8);
	        flashAnimation9 = (ImageView)findViewById(R.id.s9);
	        flashAnimation10 = (ImageView)findViewById(R.id.s10);
	        isSelected = false;
	        // Only the first tap across all ten buttons does anything. The index comes from
	        // randomGeneration and does not depend on which button was tapped. isSelected is set
	        // after flashImage returns, which is safe here because clicks are handled one at a
	        // time on the UI thread.
	        st1Button = (ImageButton)findViewById(R.id.st1);
	        st1Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
	            	  if(!isSelected)
      				{
	            		int winIndex = randomGeneration();
      	                flashImage(winIndex);
      	                isSelected = true;
      				}
	            	  
	              }
	            });
	        
	        // Same behaviour as the st1 listener. The buttons st2 to st10 below all repeat this
	        // pattern.
	        st2Button = (ImageButton)findViewById(R.id.st2);
				st2Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
            	    int winIndex = randomGeneration();
  	                flashImage(winIndex);
  	                isSelected = true;
  				}
	              }
	            });

				st3Button = (ImageButton)findViewById(R.id.st3);
				st3Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
            		int winIndex = randomGeneration();
  	                flashImage(winIndex);
  	                isSelected = true;
  				}
	              }
	            });
				st4Button = (ImageButton)findViewById(R.id.st4);
				st4Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
            		int winIndex = randomGeneration();
  	                flashImage(winIndex);
  	                isSelected = true;
  				}
	              }
	            });
				st5Button = (ImageButton)findViewById(R.id.st5);
				st5Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
            		int winIndex = randomGeneration();
  	                flashImage(winIndex);
  	                isSelected = true;
  				}
	              }
	            });
				st6Button = (ImageButton)findViewById(R.id.st6);
				st6Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
            		int winIndex = randomGeneration();
  	                flashImage(winIndex);
  	                isSelected = true;
  				}
	              }
	            });
				st7Button = (ImageButton)findViewById(R.id.st7);
				st7Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
            		int winIndex = randomGeneration();
  	                flashImage(winIndex);
  	                isSelected = true;
  				}
	              }
	            });
				st8Button = (ImageButton)findViewById(R.id.st8);
				st8Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
     	          int winIndex = randomGeneration();
  	                flashImage(winIndex);
  	                isSelected = true;
  				}
	              }
	            });
				st9Button = (ImageButton)findViewById(R.id.st9);
				st9Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
     	           int  winIndex = randomGeneration();
  	               flashImage(winIndex);
  	               isSelected = true;
  				}
	              }
	            });
				st10Button = (ImageButton)findViewById(R.id.st10);
				st10Button.setOnClickListener(new OnClickListener() {
	              @Override
			public void onClick(View v) {
            	  if(!isSelected)
  				{
            		int  winIndex = randomGeneration();
  	                flashImage(winIndex);
  	                isSelected = true;
  				}
	              }
	            });
		}
	
	/**
	 * A new Random is created per call. nextInt(10) yields 0 to 9, and adding 1 gives a uniform 1
	 * to 10; for example, 0 becomes 1 and 9 becomes 10.
	 */
	public int randomGeneration()
	{
		Random rand = new Random(); 
	
		return rand.nextInt(10) + 1;
	}
	/**
	 * Chooses a branch by index. Each branch sets that view's background to a win animation
	 * resource and casts getBackground to AnimationDrawable, which requires an animation-list
	 * resource or a ClassCastException follows. It then starts the animation, adds the index's
	 * credits and rewrites "Scores". Awards are 1→1000, 2→400, 3→350, 4→300, 5→250, 6→200, 7→150,
	 * 8→100 and 9→50; any other value goes to the final branch and adds 0. For example, a total of
	 * 1000 and index 3 gives 1350, written as "1350".
	 */
	public void flashImage(final int winIndex)
	{
		if(winIndex == 1)
		{
		flashAnimation1.setBackgroundResource(R.anim.stc1_win);
                    
        AnimationDrawable frameAnimation = 
        	   (AnimationDrawable)flashAnimation1.getBackground();
        frameAnimation.start();
     		   totalCreditsEarned = totalCreditsEarned+1000;
   		// MODE_PRIVATE replaces the file's contents, so the file holds only the latest total. If
   		// the write fails, the error is printed while the in-memory total keeps the new value.
   		try
   		{
   			//Write to a file
   			BufferedWriter bw = 
   				      new BufferedWriter(new 
   				          OutputStreamWriter
   				            (openFileOutput("Scores", MODE_PRIVATE)));
   			    
   				    	bw.write(Integer.toString(totalCreditsEarned));
   				    	bw.close();
   		}catch(Exception e){e.printStackTrace();}
      }
		else if(winIndex == 2)
		{
			flashAnimation2.setBackgroundResource(R.anim.stc2_win);
			AnimationDrawable frameAnimation = 
	        	   (AnimationDrawable)flashAnimation2.getBackground();
	        	   frameAnimation.start();
	        	        	   totalCreditsEarned = totalCreditsEarned+400;
	       		try
	       		{
	       			//Write to a file
	       			BufferedWriter bw = 
	       				      new BufferedWriter(new 
	       				          OutputStreamWriter
	       				            (openFileOutput("Scores", MODE_PRIVATE)));
	       			    
	       				    	bw.write(Integer.toString(totalCreditsEarned));
	       				    	bw.close();
	       		}catch(Exception e){e.printStackTrace();}
		}
		else if(winIndex == 3)
		{
			flashAnimation3.setBackgroundResource(R.anim.stc3_win);
			AnimationDrawable frameAnimation = 
	        	   (AnimationDrawable)flashAnimation3.getBackground();
	        	   frameAnimation.start();
	        	        	   totalCreditsEarned = totalCreditsEarned+350;
	       		try
	       		{
	       			//Write to a file
	       			BufferedWriter bw = 
	       				      new BufferedWriter(new 
	       				          OutputStreamWriter
	       				            (openFileOutput("Scores", MODE_PRIVATE)));
	       			    
	       				    	bw.write(Integer.toString(totalCreditsEarned));
	       				    	bw.close();
	       		}catch(Exception e){e.printStackTrace();}
		}
         else if(winIndex == 4)
         {
        	flashAnimation4.setBackgroundResource(R.anim.stc4_win);
  			AnimationDrawable frameAnimation = 
  	        	   (AnimationDrawable)flashAnimation4.getBackground();
  	        	   frameAnimation.start();
  	        	        	   totalCreditsEarned = totalCreditsEarned+300;
  	       		try
  	       		{
  	       			//Write to a file
  	       			BufferedWriter bw = 
  	       				      new BufferedWriter(new 
  	       				          OutputStreamWriter
  	       				            (openFileOutput("Scores", MODE_PRIVATE)));
  	       			    
  	       				    	bw.write(Integer.toString(totalCreditsEarned));
  	       				    	bw.close();
  	       		}catch(Exception e){e.printStackTrace();}
		 }
         else if(winIndex == 5)
         {
        	flashAnimation5.setBackgroundResource(R.anim.stc5_win);
  			AnimationDrawable frameAnimation = 
  	        	   (AnimationDrawable)flashAnimation5.getBackground();
  	        	   frameAnimation.start();
  	        	        	   totalCreditsEarned = totalCreditsEarned+250;
  	       		try
  	       		{
  	       			//Write to a file
  	       			BufferedWriter bw = 
  	       				      new BufferedWriter(new 
  	       				          OutputStreamWriter
  	       				            (openFileOutput("Scores", MODE_PRIVATE)));
  	       			    
  	       				    	bw.write(Integer.toString(totalCreditsEarned));
  	       				    	bw.close();
  	       		}catch(Exception e){e.printStackTrace();}
		 }
         else if(winIndex == 6)
         {
        	flashAnimation6.setBackgroundResource(R.anim.stc6_win);
  			 AnimationDrawable frameAnimation = 
  	        	   (AnimationDrawable)flashAnimation6.getBackground();
  	        	   frameAnimation.start();
  	        	   totalCreditsEarned = totalCreditsEarned+200;
  	       		try
  	       		{
  	       			//Write to a file
  	       			BufferedWriter bw = 
  	       				      new BufferedWriter(new 
  	       				          OutputStreamWriter
  	       				            (openFileOutput("Scores", MODE_PRIVATE)));
  	       			    
  	       				    	bw.write(Integer.toString(totalCreditsEarned));
  	       				    	bw.close();
  	       		}catch(Exception e){e.printStackTrace();}
		 }
         else if(winIndex == 7)
         {
        	flashAnimation7.setBackgroundResource(R.anim.stc7_win);
 			 AnimationDrawable frameAnimation = 
 	        	   (AnimationDrawable)flashAnimation7.getBackground();
 	        	   frameAnimation.start();
 	        	   totalCreditsEarned = totalCreditsEarned+150;
 	       		try
 	       		{
 	       			//Write to a file
 	       			BufferedWriter bw = 
 	       				      new BufferedWriter(new 
 	       				          OutputStreamWriter
 	       				            (openFileOutput("Scores", MODE_PRIVATE)));
 	       			    
 	       				    	bw.write(Integer.toString(totalCreditsEarned));
 	       				    	bw.close();
 	       		}catch(Exception e){e.printStackTrace();}
		 }
         else if(winIndex == 8)
         {
        	flashAnimation8.setBackgroundResource(R.anim.stc8_win);
	 			 AnimationDrawable frameAnimation = 
	 	        	   (AnimationDrawable)flashAnimation8.getBackground();
	 	        	   frameAnimation.start();
	 	        	   totalCreditsEarned = totalCreditsEarned+100;
	 	       		try
	 	       		{
	 	       			//Write to a file
	 	       			BufferedWriter bw = 
	 	       				      new BufferedWriter(new 
	 	       				          OutputStreamWriter
	 	       				            (openFileOutput("Scores", MODE_PRIVATE)));
	 	       			    
	 	       				    	bw.write(Integer.toString(totalCreditsEarned));
	 	       				    	bw.close();
	 	       		}catch(Exception e){e.printStackTrace();}
		 }
         else if(winIndex == 9)
         {
        	flashAnimation9.setBackgroundResource(R.anim.stc9_win);
 			 AnimationDrawable frameAnimation = 
 	        	   (AnimationDrawable)flashAnimation9.getBackground();
 	        	   frameAnimation.start();
 	        	   totalCreditsEarned = totalCreditsEarned+50;
 	       		try
 	       		{
 	       			//Write to a file
 	       			BufferedWriter bw = 
 	       				      new BufferedWriter(new 
 	       				          OutputStreamWriter
 	       				            (openFileOutput("Scores", MODE_PRIVATE)));
 	       			    
 	       				    	bw.write(Integer.toString(totalCreditsEarned));
 	       				    	bw.close();
 	       		}catch(Exception e){e.printStackTrace();}
		 }
        else 
        {
        	flashAnimation10.setBackgroundResource(R.anim.stc10_win);
 			 AnimationDrawable frameAnimation = 
 	        	   (AnimationDrawable)flashAnimation10.getBackground();
 	        	   frameAnimation.start();
 	        	   totalCreditsEarned = totalCreditsEarned+0;
 	       		try
 	       		{
 	       			//Write to a file
 	       			BufferedWriter bw = 
 	       				      new BufferedWriter(new 
 	       				          OutputStreamWriter
 	       				            (openFileOutput("Scores", MODE_PRIVATE)));
 	       			    
 	       				    	bw.write(Integer.toString(totalCreditsEarned));
 	       				    	bw.close();
 	       		}catch(Exception e){e.printStackTrace();}
		 }
         // winIndex is final, so this runnable can capture it and stop the same view that was
         // started.
         Runnable stopAnimation = new Runnable() {
             public void run() {
            	 stopWinningFrameAnimation(winIndex);
             }
           };
           // The stop runs 2000 ms after the pick. It goes through mHandler, so the view is
           // touched on the main thread.
           mHandler.postDelayed(stopAnimation, 2000);
	}
	 /**
	  * Uses the same index-to-view mapping as flashImage, so the view stopped here is the one
	  * flashImage started. It stops the AnimationDrawable, then setBackgroundResource(0) removes
	  * the background. An index outside 1 to 9 falls to the last branch, just as it does in
	  * flashImage.
	  */
	 private void stopWinningFrameAnimation(int winIndex)
	 {
		if(winIndex == 1)
		{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation1.getBackground();
		frameAnimation.stop();
		flashAnimation1.setBackgroundResource(0);
		}
		else if(winIndex == 2)
		{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation2.getBackground();
		frameAnimation.stop();
		flashAnimation2.setBackgroundResource(0);
		}
		 else if(winIndex == 3)
		{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation3.getBackground();
		frameAnimation.stop();
		flashAnimation3.setBackgroundResource(0);
		} 
		else if(winIndex == 4)
	{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation4.getBackground();
		frameAnimation.stop();
		flashAnimation4.setBackgroundResource(0);
	} 
		else if(winIndex == 5)
	{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation5.getBackground();
		frameAnimation.stop();
		flashAnimation5.setBackgroundResource(0);
	} 
		else if(winIndex == 6)
		{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation6.getBackground();
		frameAnimation.stop();
		flashAnimation6.setBackgroundResource(0);
		}
		else if(winIndex == 7)
		{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation7.getBackground();
		frameAnimation.stop();
		flashAnimation7.setBackgroundResource(0);
		}
		else if(winIndex == 8)
		{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation8.getBackground();
		frameAnimation.stop();
	
		flashAnimation8.setBackgroundResource(0);
		}
		else if(winIndex == 9)
		{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation9.getBackground();
		frameAnimation.stop();
		flashAnimation9.setBackgroundResource(0);
		} 
		else 
		{
		AnimationDrawable frameAnimation = 
			(AnimationDrawable)flashAnimation10.getBackground();
		frameAnimation.stop();
		flashAnimation10.setBackgroundResource(0);
		}
		 // Closes the screen 1000 ms after the stop, which is about 3 s after the pick in total.
		 Runnable close = new Runnable() {
	             public void run() {
	            		 back();
	             }
	           };
	           mHandler.postDelayed(close, 1000);
	 }
	 
	 /**
	  * Delegates to finish, so closing through this path also sets the result extra.
	  */
	 public void back()
	 {
		 finish();
	 }
	 
		/**
		 * Any call to finish, including back(), returns RESULT_OK with "returnKey1" set to "YES"
		 * to the activity that started this one.
		 */
		@Override
		public void finish() {
	        // Prepare data intent 
	        Intent data = new Intent();
	        data.putExtra("returnKey1", "YES");
	        // Activity finished ok, return the data
	        setResult(RESULT_OK, data);
	        // setResult must come before super.finish; a result set after finishing is not
	        // delivered to the caller.
	        super.finish();
	   }
	
}
