// Stand-in for the ad service's request: it carries nothing, as no network is asked.
package com.google.ads;

public class AdRequest
{
	public enum ErrorCode
	{
	}
}
