/*
 * Mutable integer point in up to three axes, each of which can be given an inclusive min/max
 * range. Every Set, Add and Sub call changes one coordinate, clamps it to that axis's range if one
 * was set, and returns the result as a float.
 */
package qualedor.bilderbookangelrabbits;

public class Point {

	public int x;
	public int y;
	public int z;
	
	public int dimx_min;
	public int dimx_max;
	public int dimy_min;
	public int dimy_max;
	public int dimz_min;
	public int dimz_max;
	
	private boolean bUsetDimension_x=false;
	private boolean bUsetDimension_y=false;
	private boolean bUsetDimension_z=false;
	
	public Point()
	{ x=0;
	  y=0;
	  z=0;
	}

	public Point(int xtmp, int ytmp)
	{ x=xtmp;
	  y =ytmp;
	  z=0;
	}
	
	public Point(int xtmp, int ytmp, int ztmp)
	{ x=xtmp;
	  y =ytmp;
	  z =ztmp;
	}
	
	
	public void SetPoint(int xtmp, int ytmp, int ztmp)
	{ x=xtmp;
	  y =ytmp;
	  z =ztmp;
	}

	
	
	/**
	 * Setting a range does not clamp the current value; that waits for the next change or a
	 * CheckDim call.
	 */
	public void SetDimension_X(int mintmp, int maxtmp)
	{ dimx_min = mintmp;
	  dimx_max =maxtmp;
	  bUsetDimension_x=true;
    }
	
	public void SetDimension_Y(int mintmp, int maxtmp)
	{ dimy_min = mintmp;
	  dimy_max =maxtmp;
	  bUsetDimension_y=true;
    }
	
	public void SetDimension_Z(int mintmp, int maxtmp)
	{ dimz_min = mintmp;
	  dimz_max =maxtmp;
	  bUsetDimension_z=true;
    }

	/**
	 * With range 0..100 and x=95, Add_X(10) gives 105, which clamps to 100 and returns 100.0.
	 */
	public float Add_X(int ftmp)
	{ x=x+ftmp;
	  CheckDim_X();
	  return x;
	}

	public float Add_Y(int ftmp)
	{ y =y+ftmp;
	  CheckDim_Y();
	  return y;
	}

	public float Add_Z(int ftmp)
	{ z =z+ftmp;
	  CheckDim_Z();	
	  return z;
	}

	public float Set_X(int ftmp)
	{ x=ftmp;
	CheckDim_X();
	return x;
	}

	public float Set_Y(int ftmp)
	{ y =ftmp;
	  CheckDim_Y();
	  return y;
	}

	public float Set_Z(int ftmp)
	{ z =ftmp;
	  CheckDim_Z();
	  return z;
	}

	
	public float Sub_X(int ftmp)
	{ x=x-ftmp;
	CheckDim_X();
	return x;
	}

	public float Sub_Y(int ftmp)
	{ y =y-ftmp;
	CheckDim_Y();
	return y;
	}

	public float Sub_Z(int ftmp)
	{ z =z-ftmp;
	CheckDim_Z();
	return z;
	}

	public int n_Get_X()
	{return x;
	}

	public int n_Get_Y()
	{return y;
	}
	
	public int n_Get_Z()
	{return z;
	}

	public float f_Get_X()
	{return x;
	}

	public float f_Get_Y()
	{return y;
	}
	
	public float f_Get_Z()
	{return  z;
	}
	
	/**
	 * Copies the coordinates and only the ranges that were set, so the copy clamps the same way.
	 */
	public Point GetPoint()
	{Point tmp = new Point(x, y, z);

	 if(bUsetDimension_x)
	 {tmp.SetDimension_X(dimx_min,dimx_max);}

 	 if(bUsetDimension_y)
 	 {tmp.SetDimension_Y(dimy_min,dimy_max);}
	 
 	 if(bUsetDimension_z)
 	 {tmp.SetDimension_Z(dimz_min,dimz_max);}
 	 
	 return tmp;
	}
	
	
	public void CheckDim()
	{CheckDim_X();
	 CheckDim_Y();
	 CheckDim_Z();
	}
	
	/**
	 * Min is applied before max, so with min 10 and max 5 a value of 7 becomes 10 and then 5.
	 */
	public void CheckDim_X()
	{ if(bUsetDimension_x)
	  {if(x<dimx_min)
		   x=dimx_min;
	   if(x>dimx_max)
		   x=dimx_max; 
	   };
     }
	
	public void CheckDim_Y()
	{ if(bUsetDimension_y)
	  {if(y<dimy_min)
		   y=dimy_min;
	   if(y>dimy_max)
		   y=dimy_max; 
	  };
    }

	
	     
	public void CheckDim_Z()
	{ if(bUsetDimension_z)
	  {if(z<dimz_min)
		   z=dimz_min;
	   if(z>dimz_max)
		   z=dimz_max; 
	  };
    }
}
