package com.galmelio.mau;

class bb_drawingrectangle {


}
