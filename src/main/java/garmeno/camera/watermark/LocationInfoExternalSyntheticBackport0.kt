package garmeno.camera.watermark
