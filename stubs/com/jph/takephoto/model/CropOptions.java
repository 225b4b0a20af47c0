// Stand-in for the TakePhoto library's CropOptions (the stand-in does not crop).
package com.jph.takephoto.model;

public class CropOptions {
    public static class Builder {
        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
