/*
 * Draws an interactive parabola y = R(x-30-A)^2 + B on a 61-column grid of 12-pixel cells, with
 * column 30 at the screen centre, and lets the mouse reshape it. Each frame draw repaints the
 * grid, axes, curve, equation and anchor point from the shared fields R, A, B and anchor. Clicks
 * move the anchor along the curve; mouseDragged picks a handler by where the press is: near the
 * anchor Idou translates the curve, otherwise ChouHenkei, YokoHenkei or TateHenkei change R, A or
 * B. The last two recompute R afterwards so the anchor keeps its screen height.
 */
import processing.core.PApplet;

public class parabooooola extends PApplet{

int anchor=30;
/**
 * Grid column of the vertex; YokoHenkei sets it to A+30 after each horizontal step.
 */
int chouten=30;
int spare;
int pickedCell;
	int i=0;
	/**
	 * Pixels per grid unit; 60 units span the 720-pixel window, so screen y = 360 - value*cell.
	 */
	int cell=12;
	/**
	 * kinjo sets the pick radii in cells; kin*cell (1.2 px) is the smallest per-frame mouse move
	 * that counts.
	 */
	int kinjo=3; float kin=0.10f;
	float dx,dy;
	float mX,mY;
    float cx,cy,hx,hy,ax,ay,dc;
    float[] f = new float[62];
    float R=1;
    float A=0,B=0;
  



public void setup(){
	size( 720 , 720 );
	background(0); noFill(); stroke(255);
	for(i=0;i<=60;i++){
		f[i]= 360-( R*sq(i-30-A)+B)*cell;}
	mX=360;mY=mX; 
	cx=mX;cy=mY;ax=mX;ay=mY;hx=mX;hy=mY;
}
	
public void draw(){
	// Anchor and vertex positions are rederived every frame because the handlers change R, A and
	// B.
	ax=anchor*cell;  
	ay=360-(R*sq(anchor-30-A)+B)*cell;
	hx=chouten*cell;
	hy=360-(R*sq(chouten-30-A)+B)*cell;
    background(0);
	
   strokeWeight(1); noFill(); stroke(120);  //meshgrid  
   for(i=0;i<=60;i++){
	   line( 0, i*cell , 720, i*cell);
	   line( i*cell, 0 , i*cell, 720);
   }

   strokeWeight(4); noFill(); stroke(255);  //Axis
    //x
    line( 0 , 360 , 720 , 360 );
    //y
    line( 360,0 , 360, 720 );
    line( 720,360 , 710,350 );
    line( 720,360 , 710,370 );
    
    line( 360,0, 350, 10 );
    line( 360,0, 370, 10 );

	strokeWeight(2);
    for( i=0;i<=60;i++){
    	line( cell*i,360-(R*sq(i-30-A)+B)*cell,
    			cell*(i+1),360-(R*sq(i+1-30-A)+B)*cell  ); 
    }


     // A thick black strip behind the equation text keeps grid lines from showing through it.
     strokeWeight(cell*2); noFill(); stroke(0);
     line(  0 , 720-cell*1.5f , cell*50 ,720-cell*1.5f );
     textSize(24);
      text( " y= "+str(R)+" { x - ("+ str(A) +")}^2 + ("+ str(B) +")" ,0, 720-cell);


      strokeWeight(cell*1.5f);noFill();stroke(255);
      point(ax,ay);   

}


public void mouseDragged(){ 
	mX=mouseX;
	mY=mouseY;
	pickedCell=parseInt(mX/cell+0.5f);    // grid column nearest to the mouse
    cx=pickedCell*cell;
    cy=360-(R*sq(pickedCell-30-A)+B)*cell;    
    // Within 36 px of the anchor the drag translates the whole curve.
    if(dist(mX,mY, ax,ay)<kinjo*cell){                
        Idou();
    }   
    else if(dist(cx,cy, mX,mY) > kinjo*kinjo*cell*2){return;}
    else if(anchor==chouten){ChouHenkei();}
    else if(abs( mX-cx )*kinjo*2 > abs( mY-cy )){ YokoHenkei();}
    else{
    	TateHenkei();
    }
    
    
}


public void mouseClicked(){
	if(mousePressed)return;

    switch(mouseButton){
    case   LEFT: anchor --;
    if(anchor<0) anchor=60;
    break;
    case RIGHT: anchor++;
    if( anchor>60 )anchor=0;
    break;
    case CENTER: anchor+=10;
    // The middle button wraps with modulo 59, so 55 becomes 65 and then 6.
    if( anchor > 60 ) anchor %= 59;
    break;
    default:
    }	

    ax=anchor*cell;  
    ay=360-(R*sq(anchor-30-A)+B)*cell;
}


class A{
	int a;

	A(int a){
		this.a=a;
	}
}


// reshapes the curve by the dragged point while the anchor sits on the vertex
public void ChouHenkei(){
	if(pickedCell!=chouten && anchor==chouten){
		if(mousePressed){
			dx=mX-cx;
			dy=mY-cy;
			if(dx>=0){
				// Solves the curve equation for R so the picked column passes through the mouse
				// height.
				R=((360-mY)/cell-B)/sq(pickedCell-30-A);
			}
			if(dx<0){
				R=((360-mY)/cell-B)/sq(pickedCell-30-A);
			}
			if(dy<=0){
				R=((360-mY)/cell-B)/sq(pickedCell-30-A);
			}
			if(dy>0){
				R=((360-mY)/cell-B)/sq(pickedCell-30-A);
			}
		}
	}
}


public void Idou(){
    if(mousePressed){        
        // Rounded whole-cell offset from mouse to anchor; for ax=360 and mouse at 384, (-2+0.5)
        // floors to -2, so A rises by 2 and the curve moves right two columns.
        dx = floor((ax-mX)/cell + 0.5f);
        dy = floor((ay-mY)/cell + 0.5f);
       
        A-=dx;
        B+=dy;

       
        // The anchor and vertex columns shift with the curve so they stay on the same points of
        // it.
        anchor-=parseInt(dx);
        chouten-=parseInt(dx);
        cx-=dx*cell;cy-=dy*cell;
        mX=mouseX;mY=mouseY;
        
    }else{
        dx = dx/cell + 0.5f; dx=parseInt(dx);
        dy = dy/cell + 0.5f; dy=parseInt(dy);

        A-=dx;
        B-=dy;
       
        anchor-=parseInt(dx);
        chouten-=parseInt(dx);
        cx-=dx*cell;; cy+=dy*cell;
    }
}


public void TateHenkei(){
	if(mousePressed){
		dx= mouseX-pmouseX;  
		dy= mouseY-pmouseY;

		ax=anchor*cell; ay=360-(R*sq(anchor-30-A)+B)*cell;
		cx=pickedCell*cell; cy=360-(R*sq(pickedCell-30-A)+B)*cell;
		hx=chouten*cell; hy=360-(R*sq(chouten-30-A)+B)*cell;
		
		if(dy<=-cell*kin  && R<=0){ 
		    // A negative product means the anchor's height is not between the vertex and the
		    // picked point.
		    if((hy-ay)*(ay-cy)<0){            
		            B+=1;  
		                   
		}else{ 
				     B-=1;
		    }
	   }
	
	   if(dy<=-cell*kin && R>0 ){  
		        if((hy-ay)*(ay-cy)<0){            
			         B+=1;
			      	   
		}else{ 
				     B-=1;
		   }
    }
   
	
	   if(dy>cell*kin  && R<=0){
		   if((hy-ay)*(ay-cy)<0){
		         B-=1;
		        
	}else{
				     B+=1;
		   }
	 }
	 if(dy>cell*kin  && R>0){
		 if((hy-ay)*(ay-cy)<0){
		         B-=1;
		         
	}else{
				     B+=1;
		   }
	 }
	 
	  
	 if(abs(dy)>cell*kin){
		dc=(360-ay )/cell; 
	    // Keeps the anchor fixed: with anchor=33, A=0, R=1 the anchor sits at dc=9, so after B
	    // becomes 1, R=(9-1)/9.
	    R=(dc-B)/sq(anchor-30-A);
				}

    }
}


public void YokoHenkei(){
	if(mousePressed){
	    dx= mouseX-pmouseX;  
	    dy= mouseY-pmouseY; 
	

    // The step direction depends on whether the vertex and the picked column lie on the same side
    // of the anchor.
    if(dx<=-cell*kin && chouten<=anchor && pickedCell<=anchor  ){        
    	A-=1;                 
	}
    if(dx<=-cell*kin && chouten<=anchor && pickedCell>=anchor ){  
    	 A+=1;                     
	}
   
	
	if(dx<=-cell*kin && chouten>=anchor && pickedCell<=anchor  ){    
		 A+=1;                       
	}
	if(dx<=-cell*kin && chouten>=anchor && pickedCell>=anchor ){    
		 A-=1;                
	}
	
	
	if(dx >= cell*kin && chouten < anchor && pickedCell < anchor ){    
		 A+=1;                
	}
	if(dx >= cell*kin && chouten < anchor && pickedCell > anchor ){    
		 A-=1;                
	}
	
	
	if(dx >= cell*kin && chouten > anchor && pickedCell < anchor ){    
		 A-=1;                
	}
	if(dx >= cell*kin && chouten > anchor && pickedCell > anchor ){    
		 A+=1;                
	}
	
	
	if(abs(dx) >=  cell*kin){
	    // The vertex column follows A, which only moves in whole steps. A step onto the anchor's
	    // column is taken back, as R would have a zero divisor there.
	    if(parseInt(A)+30==anchor) A=chouten-30;
	    chouten=parseInt(A)+30;
	    dc=(360-ay )/cell;
	    R=(dc-B)/sq(anchor-30-A);}
}
}


	static public void main(String[] unused){
// Starts the sketch by class name; the option sets the window's background colour around the
// canvas.
PApplet.main(new String[]{ "--bgcolor=#F0F0F0", "parabooooola" });
}
}
