package com.galmelio.mau;

class bb_data
{
	public static String g_FixDataPath( String path ){
		int i=path.indexOf( ":/",0 );
		// A path whose first ":" is directly followed by "/", with no "/" before it, is kept
		// unchanged.
		if( i!=-1 && path.indexOf( "/",0 )==i+1 ) return path;
		// Paths starting with "./" or "/" are also kept unchanged.
		if( path.startsWith( "./" ) || path.startsWith( "/" ) ) return path;
		return "cerberus://data/" + path;
	}
}
