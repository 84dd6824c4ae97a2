/*
 * An integer 3D vector from a start point to an end point, with its length and its angle to the x
 * axis; Set refreshes both. GetX, GetY and GetZ with a factor walk the line start + factor ×
 * vector. GetBetragByX/Y and GetYByX/GetXByY invert that walk from a coordinate. Start (0,0,0) and
 * end (3,4,0) give length 5, cosine 0.6 and angle acos(0.6) ≈ 0.927 radians; GetX(0.5) is 1.5 and
 * GetYByX(1.5) is 2.
 */
package qualedor.bilderbookangelrabbits;

public class Vector {
	
	Point P_Start;
	Point P_End;
	Point P_Vector;
	
	double dWinkel;
	double VectorLaenge;
	double SkalarProduktes;
	double VectorWinkel;
	
	public Vector(Point Starttmp,Point Endtmp) {
		P_Start = new Point(Starttmp.x,Starttmp.y,Starttmp.z);
		P_End = new Point(Endtmp.x,Endtmp.y,Endtmp.z);
		P_Vector = new Point(P_End.x - P_Start.x,
							P_End.y - P_Start.y,
							P_End.z - P_Start.z);
		Set(P_Start,P_End);
	}
	
	public Vector(int x1,int y1,int z1,int x2,int y2,int z2) {
		P_Start = new Point(x1,y1,z1);
		P_End = new Point(x2,y2,z2);
		P_Vector = new Point(P_End.x - P_Start.x,
							P_End.y - P_Start.y,
							P_End.z - P_Start.z);
		Set(P_Start,P_End);
	}
	
	public void Set(Point Starttmp,Point Endtmp) {
		// The given points are kept, not copied. Changing them later moves the start or end
		// without updating the vector, length or angle until Set runs again.
		P_Start = Starttmp;
		P_End = Endtmp;
		P_Vector.Set_X(P_End.x - P_Start.x);
		P_Vector.Set_Y(P_End.y - P_Start.y);
		P_Vector.Set_Z(P_End.z - P_Start.z);
		
		CallVectorLaenge();
		CallSkalarProduktes();
	}
	
	public void Set(Point Endtmp) {
		// A new start point at 0, so a point passed to the two-argument Set stays unchanged.
		P_Start = new Point(0,0,0);
		P_End = Endtmp;
		P_Vector.Set_X(P_End.x - P_Start.x);
		P_Vector.Set_Y(P_End.y - P_Start.y);
		P_Vector.Set_Z(P_End.z - P_Start.z);
		
		CallVectorLaenge();
		CallSkalarProduktes();
	}
	
	public double CallVectorLaenge() {
		
		VectorLaenge = Math.sqrt((double)(P_Vector.x * P_Vector.x) + (double)(P_Vector.y * P_Vector.y) + (double)(P_Vector.z * P_Vector.z));
		return VectorLaenge;
	}
	
	
	public double CallSkalarProduktes() {
		
		Point P_Null = new Point(1, 0, 0);
		double VectorLaengetmp;
		CallVectorLaenge();
		
		VectorLaengetmp = Math.sqrt((double)(P_Null.x * P_Null.x) + (double)(P_Null.y * P_Null.y) + (double)(P_Null.z * P_Null.z));
		double PunktProdukt = (P_Vector.x*P_Null.x) + (P_Vector.y * P_Null.y) + (P_Vector.z * P_Null.z);
		// Dividing by both lengths gives the cosine against (1,0,0), and acos turns it into an
		// angle from 0 to π. A zero-length vector divides 0 by 0.0 and yields NaN for both.
		SkalarProduktes = PunktProdukt / (VectorLaenge * VectorLaengetmp);
		VectorWinkel = Math.acos(SkalarProduktes);
		
		return SkalarProduktes;
	}
	
	
	public float GetX(float tmp) {
		
		return P_Start.x + (P_Vector.x * tmp);
		
	}
	
	public float GetY(float tmp) {
		
		return P_Start.y + (P_Vector.y * tmp);
		
	}
	
	public float GetZ(float tmp) {
	
		return P_Start.z + (P_Vector.z * tmp);
		
	}
	
	public float GetX() {
		
		return P_Vector.x;
	}
	
	public float GetY() {
		
		return P_Vector.y;
	}
	
	public float GetZ() {
	
		return P_Vector.z;
	}
	
	public double GetWinkel() {
		
		return VectorWinkel;
	}
	
	public double GetVectorLaenge() {
		
		return VectorLaenge;
	}
	
	public double SetWinkel(double tmp) {
		
		// The stored angle holds until the next Set recomputes it.
		VectorWinkel = tmp;
		return tmp;
	}
	
	public int Abs_X() {
		int tmp = P_Vector.x;
		if (tmp < 0) tmp = tmp * -1;
		return tmp;
	}
	
	public int Abs_Y() {
		int tmp = P_Vector.y;
		if (tmp < 0) tmp = tmp * -1;
		return tmp;
	}
	
	public int Abs_Z() {
		int tmp = P_Vector.z;
		if (tmp < 0) tmp = tmp * -1;
		return tmp;
	}
	
	
	public float GetBetragByY(float tmp) {
		
		// A zero y component gives an infinite or NaN factor rather than an exception, since the
		// division is done in float.
		return (tmp - P_Start.y)/P_Vector.y;
		
	}
	
	public float GetBetragByX(float tmp) {
		
		return (tmp - P_Start.x)/P_Vector.x;
		
	}
	
	public float GetYByX(float tmp) {

		float fFaktor = (tmp -P_Start.x)/P_Vector.x;
		return GetY(fFaktor);
		
	}
	
public float GetXByY(float tmp) {

		float fFaktor = (tmp -P_Start.y)/P_Vector.y;
		return GetX(fFaktor);
		
	}
	
}
