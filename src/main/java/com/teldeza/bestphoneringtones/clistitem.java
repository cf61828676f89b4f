/*
 * Holds the data for one list row: the text the adapter shows, a second text set by MainActivity,
 * and a drawable resource id for the row image, each readable and replaceable through getters and
 * setters.
 */
package com.teldeza.bestphoneringtones;

public class clistitem 
{
private String baslik = "";
private String altbaslik ="";
private int imgNota=0;
	
	public int getImgNota() {
	return imgNota;
}

public void setImgNota(int imgNota) {
	this.imgNota = imgNota;
}

	public clistitem(String baslik, String altbaslik,int pimgnota)
	{
		super();
		this.baslik = baslik;
		this.altbaslik=altbaslik;
		this.imgNota=pimgnota;
	}
	
	public String getBaslik()
	{
		return baslik;
	}
	
	public void setBaslik(String baslik)
	{
		this.baslik= baslik;
	}
	
    public String getAltbaslik()
    {
    	return altbaslik;
    }    
	
    public void setAltbaslik(String altbaslik)
    {
    	this.altbaslik=altbaslik;
    }
}
